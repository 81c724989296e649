package org.alvelia.api.entity.entity;

/**
 * 完成任务奖励的返回 (Java API, Server.updateTask). No field is read by the app.
 */
public class updateTaskEntity {
}
