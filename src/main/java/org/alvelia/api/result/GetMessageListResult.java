package org.alvelia.api.result;

import java.util.List;
import org.alvelia.api.entity.MessageEntity;

/**
 * A page of the user's messages.
 */
public class GetMessageListResult extends BaseResult {

    private List<MessageEntity> data;
}
