/*
 * Turns the program's beans, maps and lists into JSON strings and back, with a to-JSON and a
 * from-JSON method for each value type, all going through GsonUtils. The from-JSON methods pass an
 * anonymous TypeToken subclass so Gson learns the full generic type, such as List<SigNode>, and
 * rebuilds typed elements rather than generic maps. Most methods pass input straight through,
 * while a few replace empty, null or unparsable input with a default value. The class keeps no
 * state, so its methods can be called in any order.
 */
package no.nordicsemi.android.meshprovisioner.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lanlelix.sig.bean.SelectLightSensorItemBean;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import no.nordicsemi.android.meshprovisioner.table.MotionSensorTestLogs;
import no.nordicsemi.android.meshprovisioner.table.SigNode;
import no.nordicsemi.android.meshprovisioner.table.SigPublisher;
import no.nordicsemi.android.meshprovisioner.table.bean.NCSProductElementParams;
import no.nordicsemi.android.meshprovisioner.table.bean.SceneLightElement;
import no.nordicsemi.android.meshprovisioner.table.bean.SceneTime;
import no.nordicsemi.android.meshprovisioner.table.bean.SigSubscriptions;
import no.nordicsemi.android.meshprovisioner.table.bean.ThythmPoint;
import no.nordicsemi.android.meshprovisioner.transport.Element;

public class MeshTypeConverters {


    /**
     * Rebuilds the list from a JSON array, and the TypeToken keeps the element type so entries
     * come back as TestSensorBean objects.
     */
    public List<MotionSensorTestLogs.TestSensorBean> fromJsonToTestSensorArrays(String json) {
        return GsonUtils.fromJson(json, new TypeToken<List<MotionSensorTestLogs.TestSensorBean>>() {
        }.getType());
    }

    public String testSensorArraysToJson(List<MotionSensorTestLogs.TestSensorBean> sensorsArray) {
        return GsonUtils.toJson(sensorsArray);
    }

    public String addedAppKeysToJson(final Map<Integer, String> appKeys) {
        return GsonUtils.toJson(appKeys);
    }

    /**
     * Gson writes Integer map keys as JSON strings, so {1:"k"} is stored as {"1":"k"}, and the
     * TypeToken tells Gson to turn "1" back into the Integer 1.
     */
    public Map<Integer, String> fromJsonToAddedAppKeys(final String appKeyJson) {
        return GsonUtils.fromJson(appKeyJson, new TypeToken<Map<Integer, String>>() {
        }.getType());
    }

    public String addedSelectLightSensorItemBeanToJson(final SelectLightSensorItemBean selectLightSensorItemBean) {
        return GsonUtils.toJson(selectLightSensorItemBean);
    }

    public SelectLightSensorItemBean fromJsonToAddedSelectLightSensorItemBean(final String selectLightSensorItemBeanJson) {
        return GsonUtils.fromJson(selectLightSensorItemBeanJson, new TypeToken<SelectLightSensorItemBean>() {
        }.getType());
    }

    public String elementsToJson(final Map<Integer, Element> elements) {
        return GsonUtils.toJson(elements);
    }

    public Map<Integer, Element> fromJsonToElements(final String elementsJson) {
        return GsonUtils.fromJson(elementsJson, new TypeToken<Map<Integer, Element>>() {
        }.getType());
    }

    public String objectToJson(final Map<String, Object> object) {
        return GsonUtils.toJson(object);
    }

    /**
     * With Object as the value type, Gson parses JSON numbers as Double, so a stored 5 comes back
     * as 5.0 and nested objects come back as maps.
     */
    public Map<String, Object> fromJsonToObject(final String objectJson) {
        return GsonUtils.fromJson(objectJson, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    /**
     * Gson writes each byte array as an array of numbers, so one two-byte address becomes [[1,2]].
     */
    public String addressesToJson(final List<byte[]> addresses) {
        return GsonUtils.toJson(addresses);
    }

    public List<byte[]> fromJsonToAddresses(final String addressesJson) {
        return GsonUtils.fromJson(addressesJson, new TypeToken<List<byte[]>>() {
        }.getType());
    }

    public String listStringToJson(final List<String> strList) {
        return GsonUtils.toJson(strList);
    }

    public List<String> fromJsonToString(final String stringJson) {
        return GsonUtils.fromJson(stringJson, new TypeToken<List<String>>() {
        }.getType());
    }

    public String sigNodesToJson(final List<SigNode> nodes) {
        return GsonUtils.toJson(nodes);
    }

    public List<SigNode> fromJsonToSigNodes(final String stringJson) {
        return GsonUtils.fromJson(stringJson, new TypeToken<List<SigNode>>() {
        }.getType());
    }

    public String listIntegerToJson(final List<Integer> integerList) {
        return GsonUtils.toJson(integerList);
    }

    /**
     * An empty or null string gives a new empty list instead of being passed to Gson.
     */
    public List<Integer> fromJsonToInteger(final String stringJson) {
        if (TextUtils.isEmpty(stringJson)) return new ArrayList<>();
        return GsonUtils.fromJson(stringJson, new TypeToken<List<Integer>>() {
        }.getType());
    }

    public String listDataToJson(final List<Date> dateList) {
        return GsonUtils.toJson(dateList);
    }

    /**
     * Gson reads dates with its default date format, so the text should come from listDataToJson.
     */
    public List<Date> fromJsonToDate(final String stringJson) {
        return GsonUtils.fromJson(stringJson, new TypeToken<List<Date>>() {
        }.getType());
    }

    public String thythmPointListToJson(final List<ThythmPoint> thythmPointList) {
        return GsonUtils.toJson(thythmPointList);
    }

    public List<ThythmPoint> fromJsonToThythmPoint(final String stringJson) {
        return GsonUtils.fromJson(stringJson, new TypeToken<List<ThythmPoint>>() {
        }.getType());
    }

    public String sceneLightElementListToJson(final List<SceneLightElement> sceneTime) {
        return GsonUtils.toJson(sceneTime);
    }

    public List<SceneLightElement> fromJsonToSceneLightElement(final String stringJson) {
        return GsonUtils.fromJson(stringJson, new TypeToken<List<SceneLightElement>>() {
        }.getType());
    }

    public String sceneTimeListToJson(final List<SceneTime> sceneTime) {
        return GsonUtils.toJson(sceneTime);
    }

    public List<SceneTime> fromJsonToSceneTime(final String stringJson) {
        return GsonUtils.fromJson(stringJson, new TypeToken<List<SceneTime>>() {
        }.getType());
    }

    /**
     * Returns an empty string for null and otherwise the object's JSON text, with any "simpleJson"
     * member written last.
     */
    public String jsonObjectToJson(final JsonObject jsonObject) {
        if (jsonObject == null) return "";

        JsonElement json = jsonObject.get("simpleJson");

        // The removal also changes the caller's object, which no longer holds "simpleJson"
        // afterwards, and only the returned text carries it.
        if (json != null) {
            // Copy the rest of the object, then put the untouched "simpleJson" element back
            jsonObject.remove("simpleJson");
            JsonObject copyJObj = GsonUtils.fromJson(jsonObject.toString(), new TypeToken<JsonObject>() {
            }.getType());
            // JsonObject keeps insertion order, so the member lands after all others:
            // {"simpleJson":{},"a":1} comes out as {"a":1,"simpleJson":{}}.
            copyJObj.add("simpleJson", json);
            return copyJObj.toString();
        }

        if ((jsonObject.get("remark") != null && jsonObject.get("logId") != null)
                || jsonObject.get("corridorSetting") != null) {
            return jsonObject.toString();
        }
        // All other objects are written as they are.
        return jsonObject.toString();
    }

    /**
     * A parse failure is printed, and the caller gets an empty JsonObject instead of an exception.
     */
    public JsonObject fromJsonToJsonObject(final String stringJson) {
        try {
            return GsonUtils.fromJson(stringJson, JsonObject.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new JsonObject();
        }
    }

    public String listSigSubscriptToJson(final List<SigSubscriptions> list) {
        return GsonUtils.toJson(list);
    }

    public List<SigSubscriptions> fromJsonToSigSubscriptions(final String stringJson) {
        return GsonUtils.fromJson(stringJson, new TypeToken<List<SigSubscriptions>>() {
        }.getType());
    }

    public String listSigControlZoneToJson(final List<SigPublisher.ControlZone> list) {
        return GsonUtils.toJson(list);
    }

    public List<SigPublisher.ControlZone> fromJsonToControlZone(final String stringJson) {
        return GsonUtils.fromJson(stringJson, new TypeToken<List<SigPublisher.ControlZone>>() {
        }.getType());
    }


    /**
     * Null is written as an empty string, which fromStrToBigInteger reads back as zero, so a null
     * value does not survive a round trip.
     */
    public String bigIntegerToStr(final BigInteger bigInteger) {
        if (bigInteger == null) return "";
        return bigInteger.toString();
    }

    /**
     * Empty, null and unparsable text all give zero; for example "12a" fails in the BigInteger
     * constructor, is printed, and falls through to the zero at the end.
     */
    public BigInteger fromStrToBigInteger(final String bigStr) {
        if (TextUtils.isEmpty(bigStr)) return new BigInteger("0");
        try{
            return new BigInteger(bigStr);
        }catch (Exception e){
            e.printStackTrace();
        }
        return new BigInteger("0");
    }

    public List<NCSProductElementParams> fromJsonToNCSProductElementParams(final String stringJson) {
        return GsonUtils.fromJson(stringJson, new TypeToken<List<NCSProductElementParams>>() {
        }.getType());
    }

    public String ncsProductElementParamsToJson(final List<NCSProductElementParams> elements) {
        return GsonUtils.toJson(elements);
    }
}
