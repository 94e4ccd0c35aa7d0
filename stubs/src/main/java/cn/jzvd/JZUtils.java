// Stand-in for JiaoZiVideoPlayer's JZUtils: whether a player's data sources hold a given source.
package cn.jzvd;

public class JZUtils {
    public static boolean dataSourceObjectsContainsUri(Object[] dataSourceObjects, Object object) {
        if (dataSourceObjects == null || object == null) {
            return false;
        }
        for (Object source : dataSourceObjects) {
            if (object.equals(source)) {
                return true;
            }
        }
        return false;
    }
}
