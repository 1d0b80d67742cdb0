/*
 * Room queries over sig_network rows, each identified by nid and grouped under a pid with a hidden
 * flag. Each network row also keeps a sequenceNumber that is read and written by nid.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.SigNetwork;

@Dao
public interface SigNetworkDao extends BaseDao<SigNetwork> {

    /**
     * isHidden is passed as an int and compared directly with the stored column.
     */
    @Query("SELECT * FROM sig_network WHERE pid=:pid AND isHidden=:isHidden ORDER BY id ASC")
    List<SigNetwork> selectAllByPidAndIsHidden(int pid,int isHidden);


    @Query("SELECT * FROM sig_network WHERE pid=:pid  ORDER BY id ASC")
    List<SigNetwork> selectAllByPid(int pid);

    @Query("SELECT COUNT(0) FROM sig_network WHERE pid=:pid  ORDER BY id ASC")
    int countByPid(int pid);

    @Query("SELECT * FROM sig_network  ORDER BY id ASC")
    List<SigNetwork> selectAll();


    @Query("SELECT * FROM sig_network WHERE nid=:nid")
    SigNetwork selectByNid(int nid);

    /**
     * Read side of the per-network sequence number that updateSequenceNumberByNid writes.
     */
    @Query("SELECT sequenceNumber FROM sig_network WHERE nid=:nid ")
    int selectSequenceNumberByNid(int nid);

    @Query("DELETE  FROM sig_network WHERE nid=:nid ")
    void deleteNetByNid(int nid);

    /**
     * Removes every network grouped under this pid in one statement.
     */
    @Query("DELETE  FROM sig_network WHERE pid=:pid ")
    void deleteNetByPid(int pid);

    @Query("DELETE FROM sig_network")
    void deleteAll();

    @Query("UPDATE   sig_network SET sequenceNumber=:sequenceNumber WHERE nid =:nid")
    void updateSequenceNumberByNid(int nid, int sequenceNumber);

    @Query("UPDATE   sig_network SET name=:name WHERE nid =:nid")
    void updateNameByNid(int nid,String name);

    /**
     * Moves a network to another pid, which changes which selectAllByPid and countByPid calls
     * include it.
     */
    @Query("UPDATE   sig_network SET pid=:pid WHERE nid =:nid")
    void updatePidByNid(int nid,int pid);


}
