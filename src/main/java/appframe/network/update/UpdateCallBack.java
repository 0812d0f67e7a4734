package appframe.network.update;

/**
 * 检查更新的结果回调
 */
public interface UpdateCallBack {
    /**
     * 没有新版本（或无法取得更新信息）
     */
    void noUpdate();
}
