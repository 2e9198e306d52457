/*
 * Holds one DAO per entity type, each built on this session's own copy of the DaoConfig that
 * DaoMaster registered. The constructor clones and scopes the configs, creates the DAOs, and
 * registers each DAO under its entity class. That registration lets the generic AbstractDaoSession
 * methods route an entity object to its DAO. clear empties all four identity caches, so later
 * loads read rows afresh instead of returning cached instances.
 */
package com.example.ixneren.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.ixneren.dxkt.modules.coursecenter.domain.CourseStudyRecordBean;
import com.ixneren.dxkt.modules.coursecenter.domain.LiveStudyRecordBean;
import com.ixneren.dxkt.modules.discovery.domain.QuestionRecordDBBean;
import com.ixneren.dxkt.modules.download.domain.DownloadLivebackBean;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session config copies, so their identity scopes belong to this session alone.
     */
    private final DaoConfig courseStudyRecordBeanDaoConfig;
    private final DaoConfig liveStudyRecordBeanDaoConfig;
    private final DaoConfig questionRecordDBBeanDaoConfig;
    private final DaoConfig downloadLivebackBeanDaoConfig;

    private final CourseStudyRecordBeanDao courseStudyRecordBeanDao;
    private final LiveStudyRecordBeanDao liveStudyRecordBeanDao;
    private final QuestionRecordDBBeanDao questionRecordDBBeanDao;
    private final DownloadLivebackBeanDao downloadLivebackBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope out of the shared map, so two sessions never
        // hand back each other's cached entities. get returns null, and this line throws, if
        // DaoMaster did not register the class.
        courseStudyRecordBeanDaoConfig = daoConfigMap.get(CourseStudyRecordBeanDao.class).clone();
        // IdentityScopeType.Session creates an id-keyed entity cache, while None disables caching.
        courseStudyRecordBeanDaoConfig.initIdentityScope(type);

        liveStudyRecordBeanDaoConfig = daoConfigMap.get(LiveStudyRecordBeanDao.class).clone();
        liveStudyRecordBeanDaoConfig.initIdentityScope(type);

        questionRecordDBBeanDaoConfig = daoConfigMap.get(QuestionRecordDBBeanDao.class).clone();
        questionRecordDBBeanDaoConfig.initIdentityScope(type);

        downloadLivebackBeanDaoConfig = daoConfigMap.get(DownloadLivebackBeanDao.class).clone();
        downloadLivebackBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after initIdentityScope, because each DAO picks up its config's
        // scope when it is constructed.
        courseStudyRecordBeanDao = new CourseStudyRecordBeanDao(courseStudyRecordBeanDaoConfig, this);
        liveStudyRecordBeanDao = new LiveStudyRecordBeanDao(liveStudyRecordBeanDaoConfig, this);
        questionRecordDBBeanDao = new QuestionRecordDBBeanDao(questionRecordDBBeanDaoConfig, this);
        downloadLivebackBeanDao = new DownloadLivebackBeanDao(downloadLivebackBeanDaoConfig, this);

        // Keyed by entity class: an entity passed to a generic session method such as insert is
        // dispatched to the DAO registered here.
        registerDao(CourseStudyRecordBean.class, courseStudyRecordBeanDao);
        registerDao(LiveStudyRecordBean.class, liveStudyRecordBeanDao);
        registerDao(QuestionRecordDBBean.class, questionRecordDBBeanDao);
        registerDao(DownloadLivebackBean.class, downloadLivebackBeanDao);
    }
    
    public void clear() {
        courseStudyRecordBeanDaoConfig.clearIdentityScope();
        liveStudyRecordBeanDaoConfig.clearIdentityScope();
        questionRecordDBBeanDaoConfig.clearIdentityScope();
        downloadLivebackBeanDaoConfig.clearIdentityScope();
    }

    public CourseStudyRecordBeanDao getCourseStudyRecordBeanDao() {
        return courseStudyRecordBeanDao;
    }

    public LiveStudyRecordBeanDao getLiveStudyRecordBeanDao() {
        return liveStudyRecordBeanDao;
    }

    public QuestionRecordDBBeanDao getQuestionRecordDBBeanDao() {
        return questionRecordDBBeanDao;
    }

    public DownloadLivebackBeanDao getDownloadLivebackBeanDao() {
        return downloadLivebackBeanDao;
    }

}
