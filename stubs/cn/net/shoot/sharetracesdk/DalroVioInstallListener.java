// Stand-in for the attribution SDK's install-trace listener.
package cn.net.shoot.sharetracesdk;

public interface DalroVioInstallListener {

    void onInstall(AppData appData);

    void onError(int code, String message);
}
