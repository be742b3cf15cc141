/* Stand-in for the Baidu auto-update SDK (com.baidu.autoupdatesdk), which no registry serves: an already downloaded update ready to install. */
package com.baidu.autoupdatesdk;

public class AppUpdateInfoForInstall {

    private final String mInstallPath;

    public AppUpdateInfoForInstall(String installPath) {
        mInstallPath = installPath;
    }

    public String getInstallPath() {
        return mInstallPath;
    }
}
