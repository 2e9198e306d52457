/*
 * Keeps saved answer progress per paper in a greenDAO table reached through MyApplication's
 * DaoSession. insertRecord replaces every record of the paper with the new one. getData returns
 * the newest record of a paper, ordered by Time and then Id. delete removes one row by id, or
 * every row of the paper when the record has no id.
 */
package com.ixneren.dxkt.component.database;

import com.example.ixneren.greendao.QuestionRecordDBBeanDao;
import com.ixneren.dxkt.modules.discovery.domain.QuestionRecordDBBean;
import com.ixneren.dxkt.modules.main.ui.MyApplication;

import java.util.List;

/**
 * The answers in progress of a paper, kept on the phone: one record for each paper, the last one saved.
 */
public class QuestionRecordDBHlper {
    /**
     * Created on the first getIntance call, which also sets the shared DAO that the instance
     * methods use.
     */
    private static QuestionRecordDBHlper intance;
    private static QuestionRecordDBBeanDao questionRecordDBBeanDao;

    public static QuestionRecordDBHlper getIntance() {
        if (intance == null) {
            intance = new QuestionRecordDBHlper();
            questionRecordDBBeanDao = MyApplication.getInstance().getDaoSession().getQuestionRecordDBBeanDao();
        }
        return intance;
    }

    /** Saves the record of its paper in place of the paper's earlier one. */
    public boolean insertRecord(QuestionRecordDBBean questionRecordDBBean) {
        try {
            // Deletes all earlier records with the same PaperID before inserting, so a paper
            // normally has one row.
            List<QuestionRecordDBBean> old = questionRecordDBBeanDao.queryBuilder()
                    .where(QuestionRecordDBBeanDao.Properties.PaperID.eq(questionRecordDBBean.getPaperID())).list();
            questionRecordDBBeanDao.deleteInTx(old);
            questionRecordDBBeanDao.insert(questionRecordDBBean);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /** The record of this paper, or null. */
    public QuestionRecordDBBean getData(String paperId) {
        // Newest Time first, with a higher Id breaking ties, so if several rows share a paper only
        // the most recent is returned.
        List<QuestionRecordDBBean> list = questionRecordDBBeanDao.queryBuilder()
                .where(QuestionRecordDBBeanDao.Properties.PaperID.eq(paperId))
                .orderDesc(QuestionRecordDBBeanDao.Properties.Time, QuestionRecordDBBeanDao.Properties.Id)
                .limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public boolean delete(QuestionRecordDBBean questionRecordDBBean) {
        try {
            // A record with an id deletes just that row. Without one, every row of its paper is
            // deleted.
            if (questionRecordDBBean.getId() != null) {
                questionRecordDBBeanDao.delete(questionRecordDBBean);
            } else {
                questionRecordDBBeanDao.deleteInTx(questionRecordDBBeanDao.queryBuilder()
                        .where(QuestionRecordDBBeanDao.Properties.PaperID.eq(questionRecordDBBean.getPaperID())).list());
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
