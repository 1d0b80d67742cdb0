/*
 * Passes every NCSLevelDao call straight to the DAO given in the constructor, with no upload
 * records and no change to arguments or results.
 */
package no.nordicsemi.android.meshprovisioner.dao.transfer;

import io.reactivex.Maybe;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.dao.NCSLevelDao;
import no.nordicsemi.android.meshprovisioner.table.NCSLevel;

public class NCSLevelDbTransfer implements NCSLevelDao {
    /**
     * Set only in the constructor and not reassigned anywhere here.
     */
    private NCSLevelDao levelDao;

    public NCSLevelDbTransfer(NCSLevelDao levelDao) {
        this.levelDao = levelDao;
    }


    @Override
    public NCSLevel getNCSLevel(int minRange, int maxRange) {
        // Returns whatever the DAO finds for the two range bounds; no null check is made on the
        // way.
        return levelDao.getNCSLevel(minRange, maxRange);
    }

    @Override
    public Long selectAllCount() {
        return levelDao.selectAllCount();
    }

    @Override
    public Maybe<Long> insert(NCSLevel bean) {
        return levelDao.insert(bean);
    }

    @Override
    public Maybe<Void> insertList(List<NCSLevel> lists) {
        return levelDao.insertList(lists);
    }

    @Override
    public Maybe<Void> update(NCSLevel bean) {
        return levelDao.update(bean);
    }

    @Override
    public Maybe<Void> delete(NCSLevel bean) {
        return levelDao.delete(bean);
    }

    @Override
    public int deleteAll() {
        return levelDao.deleteAll();
    }
}
