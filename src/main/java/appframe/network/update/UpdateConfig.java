package appframe.network.update;

/**
 * 更新配置：更新信息地址，以及是否正在更新
 */
public class UpdateConfig {
    /**
     * 用户确认更新后为 true，直到下载失败或安装包交给系统安装
     */
    public static boolean sIsUpdating = false;

    private static String sUpdateUrl = "";

    public static void setUpdateUrl(String url) {
        sUpdateUrl = url;
    }

    public static String getUpdateUrl() {
        return sUpdateUrl;
    }
}
