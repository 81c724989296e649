/*
 * An Activity subclass that adds no fields or methods of its own.
 */
package org.alvelia.activity.home;

import android.app.Activity;

public class NovicesRewardActivity extends Activity
{
}
