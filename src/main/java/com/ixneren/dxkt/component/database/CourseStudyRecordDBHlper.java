/*
 * Wraps the greenDAO DAO for course study records behind a lazily created single instance. The
 * write methods return true on success and false when the DAO throws, swallowing the exception.
 * The read methods return the DAO's results directly. getUnUploadList yields the records whose
 * upload flag is false.
 */
package com.ixneren.dxkt.component.database;

import com.ixneren.dxkt.modules.coursecenter.domain.CourseStudyRecordBean;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.example.ixneren.greendao.CourseStudyRecordBeanDao;

import java.util.ArrayList;
import java.util.List;

public class CourseStudyRecordDBHlper {
    private static CourseStudyRecordDBHlper intance;
    /**
     * Static and assigned only in getIntance, so every instance method needs getIntance to have
     * run first.
     */
    private static CourseStudyRecordBeanDao courseStudyRecordBeanDao;

    /**
     * The first call creates the instance and fetches the DAO from the application's DaoSession.
     * Later calls return that same instance.
     */
    public static CourseStudyRecordDBHlper getIntance() {
        if (intance == null) {
            intance = new CourseStudyRecordDBHlper();
            courseStudyRecordBeanDao = MyApplication.getInstance().getDaoSession().getCourseStudyRecordBeanDao();
        }
        return intance;
    }

    public Boolean insertRecord(CourseStudyRecordBean courseStudyRecordBean) {
        try {
            courseStudyRecordBeanDao.insert(courseStudyRecordBean);
            return true;
        } catch (Exception e) {
            e.getStackTrace();
        }
        return false;
    }

    public boolean upDate(CourseStudyRecordBean courseStudyRecordBean) {
        try {
            courseStudyRecordBeanDao.update(courseStudyRecordBean);
            return true;
        } catch (Exception e) {
            e.getStackTrace();
        }
        return false;
    }

    public boolean delete(CourseStudyRecordBean courseStudyRecordBean) {
        try {
            courseStudyRecordBeanDao.delete(courseStudyRecordBean);
            return true;
        } catch (Exception e) {
            e.getStackTrace();
        }
        return false;
    }

    public boolean deleteList(ArrayList<CourseStudyRecordBean> list) {
        try {
            // Deletes all the given records in one transaction. If it throws, the method returns
            // false.
            courseStudyRecordBeanDao.deleteInTx(list);
            return true;
        } catch (Exception e) {
            e.getStackTrace();
        }
        return false;
    }

    public List<CourseStudyRecordBean> listAll() {
        List<CourseStudyRecordBean> courseStudyRecordBeanList = courseStudyRecordBeanDao.loadAll();
        return courseStudyRecordBeanList;
    }

    public CourseStudyRecordBean listAll(long id) {
       // Loads by primary key and returns null when no row has that id.
       CourseStudyRecordBean courseStudyRecordBean = courseStudyRecordBeanDao.load(id);
        return courseStudyRecordBean;
    }

    public ArrayList<CourseStudyRecordBean> getUnUploadList() {
       // Filters on the Isupload column being false. When no row matches, the result is an empty
       // list.
       ArrayList<CourseStudyRecordBean> courseStudyRecordBeanList = (ArrayList<CourseStudyRecordBean>) courseStudyRecordBeanDao.queryBuilder()
               .where(CourseStudyRecordBeanDao.Properties.Isupload.eq(false)).list();
        return courseStudyRecordBeanList;
    }

    public void deleteAll(){
        courseStudyRecordBeanDao.deleteAll();
    }

}
