/*
 * Holds the per-session ClusterDao. The session copies the shared config from DaoMaster before
 * setting its identity scope, so each session caches entities on its own.
 */
package com.youzan.mobile.db;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig clusterDaoConfig;

    private final ClusterDao clusterDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        clusterDaoConfig = daoConfigMap.get(ClusterDao.class).clone();
        clusterDaoConfig.initIdentityScope(type);

        clusterDao = new ClusterDao(clusterDaoConfig, this);

        registerDao(Cluster.class, clusterDao);
    }
    
    public void clear() {
        // After the cache is cleared, later reads build fresh entity objects from the database.
        clusterDaoConfig.getIdentityScope().clear();
    }

    public ClusterDao getClusterDao() {
        return clusterDao;
    }

}
