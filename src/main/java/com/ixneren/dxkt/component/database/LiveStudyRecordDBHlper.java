/*
 * Wraps the greenDAO DAO for live study records behind a lazily created single instance, with
 * lookups, updates and deletes keyed by course number. getBean picks, among the records for a
 * course, the one with the largest numeric study time. insert and update both call
 * insertOrReplace, so either one overwrites a row with the same key.
 */
package com.ixneren.dxkt.component.database;

import android.text.TextUtils;

import com.ixneren.dxkt.modules.coursecenter.domain.LiveStudyRecordBean;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.example.ixneren.greendao.LiveStudyRecordBeanDao;

import java.util.ArrayList;
import java.util.List;

public class LiveStudyRecordDBHlper {
    private static LiveStudyRecordDBHlper intance;
    /**
     * Assigned only in getIntance, so the methods need getIntance to have run first.
     */
    private static LiveStudyRecordBeanDao liveStudyRecordBeanDao;

    public static LiveStudyRecordDBHlper getIntance() {
        if (intance == null) {
            intance = new LiveStudyRecordDBHlper();
            liveStudyRecordBeanDao = MyApplication.getInstance().getDaoSession().getLiveStudyRecordBeanDao();
        }
        return intance;
    }

    public void insert(LiveStudyRecordBean liveStudyRecordBean) {
        liveStudyRecordBeanDao.insertOrReplace(liveStudyRecordBean);
    }

    public LiveStudyRecordBean getBean(String courseNumber) {
        LiveStudyRecordBean liveStudyRecordBean = null;
        ArrayList<LiveStudyRecordBean> recordBeen = (ArrayList<LiveStudyRecordBean>) liveStudyRecordBeanDao.queryBuilder().where(LiveStudyRecordBeanDao.Properties.Number.eq(courseNumber)).list();
        if (recordBeen != null) {
            // When no record exists for the course, the result is null.
            if (recordBeen.size() == 0) {
                return null;
            }
            int index = 0;

            long current = 0;
            // Keeps the index of the largest study time seen and stops at the first record whose
            // time is empty. With times "5", "9", "", "12" it picks the second record and never
            // sees 12. If no time exceeds 0, index 0 is returned. A non-numeric time throws
            // NumberFormatException.
            for (int i = 0; i < recordBeen.size(); i++) {
                if (TextUtils.isEmpty(recordBeen.get(i).getStudytime())) {
                    break;
                }
                if (Long.parseLong(recordBeen.get(i).getStudytime()) > current) {
                    current = Long.parseLong(recordBeen.get(i).getStudytime());
                    index = i;
                }
            }
            liveStudyRecordBean = recordBeen.get(index);
        }

        return liveStudyRecordBean;

    }

    public ArrayList<LiveStudyRecordBean> getListBean(String courseNumber) {
        ArrayList<LiveStudyRecordBean> recordBeen = (ArrayList<LiveStudyRecordBean>) liveStudyRecordBeanDao.queryBuilder().where(LiveStudyRecordBeanDao.Properties.Number.eq(courseNumber)).list();
        return recordBeen;
    }

    public ArrayList<LiveStudyRecordBean> getUnUploadList() {
        return (ArrayList<LiveStudyRecordBean>) liveStudyRecordBeanDao.queryBuilder().where(LiveStudyRecordBeanDao.Properties.Isupload.eq(false)).list();
    }

    public void update(LiveStudyRecordBean liveStudyRecordBean) {
        liveStudyRecordBeanDao.insertOrReplace(liveStudyRecordBean);
    }

    public void updateList(ArrayList<LiveStudyRecordBean> liveStudyRecordBeanArrayList) {
        // updateInTx writes all the changes in one transaction and only updates rows that already
        // exist, unlike update above.
        liveStudyRecordBeanDao.updateInTx(liveStudyRecordBeanArrayList);
    }

    public void delete(LiveStudyRecordBean liveStudyRecordBean) {
        liveStudyRecordBeanDao.delete(liveStudyRecordBean);
    }

    public void deleteList(ArrayList<LiveStudyRecordBean> liveStudyRecordBeanArrayList) {
        liveStudyRecordBeanDao.deleteInTx(liveStudyRecordBeanArrayList);
    }

    public void delete(String courseNumber) {
        // Removes every record for the course number in one transaction. When nothing matches,
        // nothing is deleted.
        List<LiveStudyRecordBean> deleteList = liveStudyRecordBeanDao.queryBuilder().where(LiveStudyRecordBeanDao.Properties.Number.eq(courseNumber)).build().list();
        liveStudyRecordBeanDao.deleteInTx(deleteList);
    }

    public void deleteAll(){
        liveStudyRecordBeanDao.deleteAll();
    }

}
