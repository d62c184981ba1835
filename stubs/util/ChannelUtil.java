// Stand-in for the juliang util package (not served here): the app's channel, its string umeng_channel.
package util;

import android.content.Context;

public class ChannelUtil {
    public static String getChannel(Context context) {
        int id = context.getResources().getIdentifier("umeng_channel", "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
