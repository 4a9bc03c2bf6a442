// Stand-in for the attribution SDK's trace: the values a link carried.
package cn.net.shoot.sharetracesdk;

public class AppData {

    private final String paramsData;
    private final String resumePage;
    private final String channel;

    public AppData(String paramsData, String resumePage, String channel) {
        this.paramsData = paramsData;
        this.resumePage = resumePage;
        this.channel = channel;
    }

    public String getParamsData() {
        return paramsData;
    }

    public String getResumePage() {
        return resumePage;
    }

    public String getChannel() {
        return channel;
    }
}
