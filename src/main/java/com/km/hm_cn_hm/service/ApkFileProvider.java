package com.km.hm_cn_hm.service;

import android.support.v4.content.FileProvider;

/**
 * 安装包的 FileProvider（authority com.km.hm_cn_hm.fileProvider，ApkDownloadReceiver 用）。
 * 与 App 的 FileProvider 分开声明，须是另一个类名：同一类名的第二个 provider 会被系统忽略，
 * 而 support 27 的 FileProvider 不支持一个 provider 写多个 authority。
 */
public class ApkFileProvider extends FileProvider {
}
