/*
 * Wraps a SigNetworkDao, adding upload records for network changes and keeping the returned
 * sequence number ahead of what has been sent. Every instance shares two static fields. sendSeqNum
 * holds the latest value passed to updateSequenceNumberByNidHttp, and selectByNid uses it to lift
 * a stored value that lags behind. Sequence-number writes reach the database on each call but are
 * queued for upload only on every 21st call. That call also starts an upload from the database,
 * with one delayed retry. Inserts and deletes reach the DAO without upload records.
 */
package no.nordicsemi.android.meshprovisioner.dao.transfer;

import com.lanlelix.sig.AppGlobalData;
import com.lanlelix.sig.util.HttpConfig;
import com.lanlelix.sig.util.LogUtil;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import no.nordicsemi.android.meshprovisioner.dao.SigNetworkDao;
import no.nordicsemi.android.meshprovisioner.table.HttpUpload;
import no.nordicsemi.android.meshprovisioner.table.SigNetwork;

public class SigNetworkDbTransfer extends BaseDbTransfer<SigNetwork> implements SigNetworkDao {
    private final SigNetworkDao sigNetworkDao;
    /**
     * Static and shared by all instances; each call to updateSequenceNumberByNidHttp overwrites it
     * with that call's value.
     */
    public static int sendSeqNum = 0;//用于记录发送的包最大的seqNum
    /**
     * Counts sequence-number writes since the last queued upload; being static, calls through any
     * instance add to the same count.
     */
    public static int sequenceNumberUpdateSize = 0;

    public SigNetworkDbTransfer(SigNetworkDao sigNetworkDao) {
        super(HttpConfig.UPLOAD_NETWORK,"",sigNetworkDao);
        this.sigNetworkDao = sigNetworkDao;
    }

    @Override
    public void insertOrUpdateToHttpUpdate(SigNetwork bean,int operationType){
        // Network upload entries are keyed by nid rather than by a unicast.
        insertOrUpdate(new HttpUpload(objectType,bean.getNid(),operationType,bean));
    }

    public void insertOrUpdateToHttpUpdateThisNid(SigNetwork bean,int operationType){
        // Same entry as insertOrUpdateToHttpUpdate, but the nid is also passed as a fifth
        // constructor argument.
        insertOrUpdate(new HttpUpload(objectType,bean.getNid(),operationType,bean,bean.getNid()));
    }

    public void justInsert(SigNetwork bean){
       // Subscribes here, so this call itself starts the insert; the row id is discarded and no
       // upload record is made.
       sigNetworkDao.insert(bean).subscribe(rowId -> {

       });
    }

    @Override
    public Maybe<Long> insert(SigNetwork bean) {
        // Works like justInsert: the DAO insert is started and its row id ignored, with no upload
        // record.
        sigNetworkDao.insert(bean).subscribe(rowId -> {

        });
        return null;
    }


    @Override
    public Maybe<Void> update(SigNetwork bean) {
        // Ordinary network updates are recorded with operation type 2 before the DAO update.
        insertOrUpdateToHttpUpdate(bean,2);
        return sigNetworkDao.update(bean);
    }

    @Override
    @Deprecated
    public Maybe<Void> insertList(List<SigNetwork> lists) {
        return null;
    }

    @Override
    public Maybe<Void> delete(SigNetwork bean) {
        return sigNetworkDao.delete(bean);
    }

    @Override
    public void deleteNetByNid(int nid) {
        sigNetworkDao.deleteNetByNid(nid);
    }

    @Override
    public void deleteNetByPid(int pid) {
        sigNetworkDao.deleteNetByPid(pid);
    }

    @Override
    @Deprecated
    public void updateNameByNid(int nid, String name) {

    }

    /**
     * sendSeqNum, the object and the database change on every call. The upload happens only
     * when the counter passes 20. After a reset it reaches 21 on the 21st call.
     */
    public void updateSequenceNumberByNidHttp(SigNetwork sigNetwork,int sequenceNumber) {
        // sendSeqNum and the object are updated before the DAO write, so the DAO receives the new
        // value read back from the object.
        sendSeqNum = sequenceNumber;
        sigNetwork.setSequenceNumber(sequenceNumber);
        sigNetworkDao.updateSequenceNumberByNid(sigNetwork.getNid(),sigNetwork.getSequenceNumber());
        sequenceNumberUpdateSize++;//累计超过20次才上传
        if(sequenceNumberUpdateSize > 20){
            insertOrUpdateToHttpUpdate(sigNetwork,1);
            // The count is reset before the upload starts, so calls that arrive while it runs
            // begin a new count of 21.
            sequenceNumberUpdateSize = 0;
            LogUtil.i("sequenceNumber 大于等于20 上传数据");
            // On a false result, one retry is scheduled after 1000 ms. The retry's own result is
            // ignored, so a second failure gets no further attempt.
            AppGlobalData.uploadHttpFromDb(aBoolean -> {
                if (!aBoolean){
                    //延时再做一次
                    Observable.timer(1000, TimeUnit.MILLISECONDS)
                            .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Long aLong) {
                                AppGlobalData.uploadHttpFromDb( aBoolean1 -> {
                                    // The callback is a Kotlin Function1 returning Unit, so the
                                    // Java lambda has to return a value and returns null.
                                    return null;
                                });
                            }


                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                    });
                }
                return null;
            });
        }
    }
    @Override
    public  int selectSequenceNumberByNid(int nid) {
        return sigNetworkDao.selectSequenceNumberByNid(nid);
    }

    @Override
    public List<SigNetwork> selectAllByPid(int pid) {
        return sigNetworkDao.selectAllByPid(pid);
    }
    @Override
    public List<SigNetwork> selectAllByPidAndIsHidden( int pid,int isHidden){
        // An isHidden of 0 returns every network for the pid. Any other value, such as 1, runs the
        // filtered query with isHidden fixed at 0 instead of the value given.
        if (isHidden==0){
            return sigNetworkDao.selectAllByPid(pid);
        }else {
           return sigNetworkDao.selectAllByPidAndIsHidden(pid,0);
        }
    }
    @Override
    public List<SigNetwork> selectAll() {
        return sigNetworkDao.selectAll();
    }

    @Override
    public SigNetwork selectByNid(int nid) {
        // A null from the DAO is returned unchanged. The adjustment below is made only on the
        // returned object and is not written back to the database.
        SigNetwork sigNetwork = sigNetworkDao.selectByNid(nid);
        // The stored number may be behind sendSeqNum. Bumping past sendSeqNum keeps it ahead
        // of the last one sent. Example: stored 100 and sendSeqNum 115 give 116, while stored 120
        // stays 120.
        if (sigNetwork != null && sigNetwork.getSequenceNumber() <= sendSeqNum){
            sigNetwork.setSequenceNumber(sendSeqNum + 1);
        }
        return sigNetwork;
    }

    @Override
    public void updatePidByNid( int nid, int pid) {
        sigNetworkDao.updatePidByNid(nid, pid);
    }

    @Override
    public int countByPid(int pid) {
        return sigNetworkDao.countByPid(pid);
    }

    @Override
    @Deprecated
    public void deleteAll() {

    }



    @Override
    @Deprecated
    public void updateSequenceNumberByNid(int nid, int sequenceNumber) {

    }


}
