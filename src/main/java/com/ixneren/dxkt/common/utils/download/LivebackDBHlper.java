/*
 * Thin wrapper over the greenDAO DownloadLivebackBeanDao from the application's DaoSession,
 * offering insert, lookup, update and delete of DownloadLivebackBean records, with lookup and one
 * delete matched on vod_id. getIntance has to be called before any other method, because it sets
 * the static DAO the other methods use.
 */
package com.ixneren.dxkt.common.utils.download;

import android.text.TextUtils;

import com.ixneren.dxkt.modules.download.domain.DownloadLivebackBean;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.example.ixneren.greendao.DownloadLivebackBeanDao;

public class LivebackDBHlper {
    private static LivebackDBHlper intance;


    private static DownloadLivebackBeanDao downloadLivebackBeanDao;

    public static LivebackDBHlper getIntance () {
        if (intance == null) {
            intance = new LivebackDBHlper();
            // The DAO is fetched only when the instance is first created; later calls reuse it.
            downloadLivebackBeanDao = MyApplication.getInstance().getDaoSession().getDownloadLivebackBeanDao();
        }
        return intance;
    }

    public void insert (DownloadLivebackBean downloadBean) {
        // insertOrReplace overwrites an existing record with the same key instead of failing.
        downloadLivebackBeanDao.insertOrReplace(downloadBean);
    }

    /**
     * 获取对象
     */
    public DownloadLivebackBean getBean (String vod_id) {
        if (TextUtils.isEmpty(vod_id)) return null;
        // An empty or null vod_id returns null without a query. unique() returns null when nothing
        // matches and throws if more than one record matches.
        return downloadLivebackBeanDao.queryBuilder().where(DownloadLivebackBeanDao.Properties.Vod_id.eq(vod_id)).unique();
    }

    public void update (DownloadLivebackBean downloadBean) {
        downloadLivebackBeanDao.update(downloadBean);
    }

    public void delete (DownloadLivebackBean downloadBean) {
        downloadLivebackBeanDao.delete(downloadBean);
    }

    public void delete (String vod_id) {
        // Unlike getBean, an empty vod_id is not checked first; a missing record simply leaves
        // nothing to delete.
        DownloadLivebackBean unique = downloadLivebackBeanDao.queryBuilder().where(DownloadLivebackBeanDao.Properties.Vod_id.eq(vod_id)).unique();
        if (unique != null) {
            downloadLivebackBeanDao.delete(unique);
        }
    }

    public void deleteAll () {
        downloadLivebackBeanDao.deleteAll();
    }
}
