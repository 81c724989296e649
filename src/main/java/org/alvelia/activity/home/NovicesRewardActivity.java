package org.alvelia.activity.home;

/**
 * Declares no fields or methods, so it carries no state or behaviour.
 */
public class NovicesRewardActivity
{
}
