/* Stand-in for the Baidu auto-update SDK (com.baidu.autoupdatesdk), which no registry serves: information about an available update. */
package com.baidu.autoupdatesdk;

public class AppUpdateInfo {
}
