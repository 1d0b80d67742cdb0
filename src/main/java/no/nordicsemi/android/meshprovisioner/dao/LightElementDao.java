/*
 * Declares Room queries over light_element rows, each scoped by a network id nid and a unicast
 * address, a room or a main unicast. Room builds the implementation from the annotations, and the
 * generic operations are inherited from BaseDao. The queries cover single lookups, listings sorted
 * by light type, counts, minimum and maximum aggregates, and updates that change current state
 * columns in place. Updates that name only a unicast or id touch matching rows in every nid.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.reactivex.Maybe;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.LightElement;
import no.nordicsemi.android.meshprovisioner.table.LightElementExtVo;

@Dao
public interface LightElementDao extends BaseDao<LightElement> {


    /**
     * LIKE with an int argument compares the text forms. An int holds no % or _, so 12 matches
     * only 12, the same as equality. LIMIT 1 gives the first match, or null when none exists.
     */
    @Query("SELECT * FROM light_element WHERE nid=:nid AND unicast LIKE :unicast LIMIT 1")
    LightElement selectByNidAndUnicast(int nid, int unicast);

    @Query("SELECT mainUnicastAddress FROM light_element WHERE nid LIKE :nid  AND unicast LIKE :unicast LIMIT 1")
    int selectMainUnicastByNidAndUnicast(int nid, int unicast);

    /**
     * Higher lightType comes first, then ascending unicast: (2,9), (1,5), (2,3) sort as (2,3),
     * (2,9), (1,5).
     */
    @Query("SELECT * FROM light_element WHERE nid=:nid ORDER BY lightType DESC, unicast ASC")
    List<LightElement> selectAllByNid(int nid);

    @Query("SELECT * FROM light_element WHERE nid=:nid ORDER BY lightType DESC, unicast ASC")
    List<LightElement> selectAllByNidNotRx(int nid);

    @Query("SELECT * FROM light_element WHERE nid=:nid AND mainUnicastAddress LIKE :mainUnicast ORDER BY lightType DESC, unicast ASC")
    List<LightElement> selectAllByNidAndMainUnicast(int nid,int mainUnicast );

    /**
     * Same query as the list variant, but it runs when the Maybe is subscribed.
     */
    @Query("SELECT * FROM light_element WHERE nid=:nid AND mainUnicastAddress LIKE :mainUnicast ORDER BY lightType DESC, unicast ASC")
    Maybe<List<LightElement>> selectAllByNidAndMainUnicastRx(int nid,int mainUnicast );

    @Query("SELECT * FROM light_element WHERE nid=:nid AND  roomId LIKE :roomId ORDER BY lightType DESC, unicast ASC")
    List<LightElement> selectAllByNidAndRoomId(int nid,int roomId );

    @Query("SELECT * FROM light_element WHERE nid=:nid AND  customRoomId LIKE :customRoomId ORDER BY lightType DESC, unicast ASC")
    List<LightElement> selectAllByNidAndCustomRoomId(int nid, int customRoomId);

    @Query("SELECT * FROM light_element WHERE nid=:nid AND  roomId LIKE :roomId ORDER BY lightType DESC, unicast ASC")
    Maybe<List<LightElement>> selectAllByNidAndRoomIdRx(int nid,int roomId );

    /**
     * Returns the number of matching rows as a single value.
     */
    @Query("SELECT COUNT(id) FROM light_element WHERE nid=:nid AND  roomId LIKE :roomId ORDER BY lightType DESC, unicast ASC")
    long selectCountByNidAndRoomId(int nid,int roomId );

    @Query("SELECT COUNT(id) FROM light_element WHERE nid=:nid ORDER BY lightType DESC, unicast ASC")
    long selectLightCountByNid(int nid );

    /**
     * Boolean columns are stored as 1 or 0, so "= 1" counts only linear lights.
     */
    @Query("SELECT COUNT(id) FROM light_element WHERE nid=:nid and isLinearLight = 1")
    long selectLinearLightCountByNid(int nid);

    @Query("SELECT COUNT(id) FROM light_element WHERE nid=:nid AND roomId LIKE :roomId and isLinearLight = 1")
    long selectLinearLightCountByNidAndRoomId(int nid, int roomId);

    @Query("SELECT * FROM light_element WHERE nid=:nid ORDER BY lightType DESC, unicast ASC")
    List<LightElementExtVo> selectAllExtVoByNid(int nid);

    @Query("SELECT * FROM light_element WHERE nid=:nid AND  roomId LIKE :roomId ORDER BY lightType DESC, unicast ASC")
    List<LightElementExtVo> selectAllExtVoByNidAndRoomId(int nid,int roomId );

    @Query("SELECT * FROM light_element WHERE nid=:nid AND unicast LIKE :unicast LIMIT 1")
    LightElementExtVo selectExtVoByNidAndUnicast(int nid, int unicast );

    /**
     * With no nid filter, every row with this unicast is changed, whatever its nid; the overload
     * below limits the update to one nid.
     */
    @Query("UPDATE light_element SET currentCCT = :cct WHERE unicast LIKE :unicast")
    void updateCct(int unicast, int cct);

    @Query("UPDATE light_element SET currentCCT = :cct WHERE nid =:nid AND unicast LIKE :unicast")
    void updateCct(int nid, int unicast, int cct);

    @Query("UPDATE light_element SET currentCCT = :cct, currentDuv = :duv WHERE unicast LIKE :unicast")
    void updateCctDuv(int unicast, int cct, int duv);

    @Query("UPDATE light_element SET currentCCT = :cct, currentDuv = :duv WHERE nid =:nid AND unicast LIKE :unicast")
    void updateCctDuv(int nid, int unicast, int cct, int duv);

    @Query("UPDATE light_element SET currentCCT = :cct WHERE id = :id")
    void updateCctById(int id, int cct);

    /**
     * Room binds the boolean as 1 for true and 0 for false.
     */
    @Query("UPDATE light_element SET currentOnOff = :onOff WHERE unicast LIKE :unicast")
    void updateOnOffByUnicast(int unicast, boolean onOff);

    @Query("UPDATE light_element SET currentOnOff = :onOff WHERE id = :id")
    void updateOnOffById(int id, boolean onOff);

    @Query("UPDATE light_element SET currentOnOff = :onOff WHERE nid = :nid AND unicast LIKE :unicast")
    void updateOnOff(int nid, int unicast, boolean onOff);

    @Query("UPDATE light_element SET currentOnOff = :onOff WHERE unicast = :unicast")
    void updateOnOff(int unicast, boolean onOff);

    @Query("UPDATE light_element SET currentLightness = :lightness WHERE nid = :nid AND unicast LIKE :unicast")
    void updateLight(int nid, int unicast, int lightness);

    @Query("UPDATE light_element SET currentLightness = :lightness WHERE unicast LIKE :unicast")
    void updateLight(int unicast, int lightness);

    @Query("UPDATE light_element SET currentLightness = :lightness WHERE id = :id")
    void updateLightById(int id, int lightness);

    /**
     * Sets all five colour and lightness columns in one statement, matching unicast exactly.
     */
    @Query("UPDATE light_element SET currentRed = :red, currentGreen = :green, currentBlue = :blue, currentWhite =:white, currentLightness = :lightness WHERE nid =:nid AND unicast = :unicast")
    void updateRGBW(int nid, int unicast, int red, int green, int blue, int white, int lightness);

    @Query("UPDATE light_element SET currentOnOff = :onOff, currentLightness = :lightness, currentCCT=:cct WHERE nid =:nid AND unicast = :unicast")
    void updateLightnessCct(boolean onOff, int nid, int unicast, int lightness, int cct);

    @Query("UPDATE light_element SET currentOnOff = :onOff, currentLightness = :lightness, currentCCT=:cct, currentDuv=:duv WHERE nid =:nid AND unicast = :unicast")
    void updateLightnessCct(boolean onOff, int nid, int unicast, int lightness, int cct, int duv);

    /**
     * onOff is an int compared with the stored boolean, so pass 1 to count lights that are on and
     * 0 for lights that are off. The count is 0, not null, when nothing matches.
     */
    @Query("SELECT COUNT(id) FROM light_element WHERE nid=:nid AND currentOnOff = :onOff")
    Integer countLightByNidAndOnOff(int nid, int onOff);

    @Query("SELECT name FROM light_element WHERE nid=:nid and unicast = :unicast")
    String selectNameByUnicast(int nid, int unicast);

    /**
     * max and min over no rows yield SQL NULL, so these Integer results are null for an nid with
     * no lights, and callers must check before unboxing.
     */
    @Query("SELECT max(maxCCT) FROM light_element WHERE nid=:nid")
    Integer selectAllLightMaxCCTByNid(int nid);

    @Query("SELECT min(minCCT) FROM light_element WHERE nid=:nid")
    Integer selectAllLightMinCCTByNid(int nid);

    @Query("SELECT max(currentLightness) FROM light_element WHERE nid=:nid")
    Integer selectAllLightLightnessByNid(int nid);

    @Query("SELECT max(maxLightness) FROM light_element WHERE nid=:nid")
    Integer selectAllLightMaxLightnessByNid(int nid);

    @Query("SELECT min(minLightness) FROM light_element WHERE nid=:nid")
    Integer selectAllLightMinLightnessByNid(int nid);

    @Query("SELECT max(currentCCT) FROM light_element WHERE nid=:nid")
    Integer selectAllLightCctByNid(int nid);

    /**
     * Removes only the rows of one nid; deleteAll below clears the rows of every nid.
     */
    @Query("DELETE FROM light_element WHERE nid=:nid ")
    void deleteAllByNid(int nid);

    @Query("DELETE FROM light_element")
    void deleteAll();
}
