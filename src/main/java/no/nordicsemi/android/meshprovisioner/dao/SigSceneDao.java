/*
 * Room queries over sig_scene rows of a network nid, for listing, counting, finding the highest
 * sceneId and looking up a scene by address or a name by sceneId. One count reads the separate
 * sig_scene_need_bind_group_address table.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.reactivex.Maybe;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.SigScene;

@Dao
public interface SigSceneDao extends BaseDao<SigScene> {

    @Query("SELECT * FROM sig_scene WHERE nid=:nid ORDER BY id ASC")
    Maybe<List<SigScene>> selectAllByNid(int nid);

    @Query("SELECT * FROM sig_scene WHERE nid=:nid ORDER BY id ASC")
    List<SigScene> selectAllByNidNoRx(int nid);

    @Query("DELETE FROM sig_scene")
    void deleteAll();

    @Query("DELETE FROM sig_scene WHERE  nid=:nid")
    void deleteAllByNid(int nid);

    /**
     * Highest sceneId stored for the network.
     */
    @Query("SELECT MAX(sceneId) FROM sig_scene WHERE nid=:nid")
    int selectMaxSceneIdByNid(int nid);

    @Query("SELECT count(0) FROM sig_scene WHERE nid=:nid")
    Long selectCountByNid(int nid);

    /**
     * Matches sceneAddress, not sceneId, and returns at most one row.
     */
    @Query("SELECT * FROM sig_scene  WHERE nid=:nid AND sceneAddress=:scene LIMIT 1")
    SigScene selectSceneByNidAndScene(int nid,int scene);

    @Query("SELECT name FROM sig_scene WHERE nid=:nid AND sceneId=:sceneId LIMIT 1")
    String selectNameByNidAndSceneId(int nid,int sceneId);

    /**
     * Reads sig_scene_need_bind_group_address; a nonzero count means this nid, sceneId and groupId
     * triple is recorded.
     */
    @Query("SELECT count(0) FROM sig_scene_need_bind_group_address WHERE nid=:nid AND sceneId=:sceneId AND groupId=:groupId ")
    Long selectNeedBindGroupSceneCount(int nid,int sceneId, int groupId);

    /**
     * The Maybe completes empty when no scene of the network has this sceneId.
     */
    @Query("SELECT name FROM sig_scene WHERE nid=:nid AND sceneId=:sceneId LIMIT 1")
    Maybe<String> selectNameByNidAndSceneIdRx(int nid,int sceneId);

}
