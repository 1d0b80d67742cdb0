/*
 * Handles a file sent to the app, either as ACTION_VIEW data or as an ACTION_SEND stream. Only
 * names ending in ".km" are accepted; the content is then read as JSON. If it has the motion
 * sensor test log keys, it is stored as a MotionSensorTestLogs row, unless a row with the same nid
 * and time range already exists. Every path ends in launchApp, which opens SplashActivity and
 * closes this screen. The companion converter writes the same JSON layout, turning milliseconds
 * back into the seconds that the import multiplies by 1000.
 */
package com.lanlelix.sig.setting.kmfiles

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ObjectUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.SplashActivity
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.MotionSensorTestLogs
import org.json.JSONArray
import org.json.JSONObject

class ImportKMFileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null intent or any other action falls through to launchApp, so this screen never stays
        // open by itself.
        when (intent?.action) {
            Intent.ACTION_VIEW -> {
                val uri = intent.data
                if (uri != null) handleSingleKM(uri) else launchApp()
            }
            Intent.ACTION_SEND -> {
                val streamUri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                if (streamUri != null) handleSingleKM(streamUri) else launchApp()
            }
            else -> {
                launchApp()
            }
        }
    }

    private fun launchApp() {
        val main = Intent(this, SplashActivity::class.java)
        startActivity(main)
        // Finishing keeps this activity off the back stack once SplashActivity is shown.
        finish()
    }

    /**
     * Accepts any MIME type; the ".km" check happens later, when onActivityResult passes the
     * chosen uri to handleSingleKM.
     */
    private fun launchFilePicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
        }
        startActivityForResult(intent, REQUEST_CODE_OPEN_KM)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results for this screen's own request code with RESULT_OK are handled; a cancelled
        // pick does nothing.
        if (requestCode == REQUEST_CODE_OPEN_KM && resultCode == RESULT_OK) {
            val uri = data?.data
            if (uri != null) {
                handleSingleKM(uri)
            }
        }
    }

    private fun handleSingleKM(uri: Uri) {
        // Only the file name is checked here, not the content.
        if (!isKMFile(uri)) {
            Toast.makeText(this, "Only supported *.km files", Toast.LENGTH_SHORT).show()
            launchApp()
            return
        }
        val context = this
        // Null on any read or parse failure, in which case nothing is stored and launchApp runs.
        val jsonObject = tryParseKmJson(context, uri)
        jsonObject?.let {
            // A motion sensor test log is recognised by these five keys. "nid" and "name" are read
            // too, so they must be present as well.
            if(it.has("triggerCount") && it.has("testTotalCount") && it.has("triggerDeviceCount") && it.has("startTime") && it.has("endTime") && it.has("nid") && it.has("name") ){
                // File times are in seconds and stored times in milliseconds, so the lookup scales
                // both bounds, e.g. 120 becomes 120000. If a matching row exists, nothing is
                // inserted and no toast is shown.
                val listMotionSensorTestLog = MeshNetworkDb.getDatabase().motionSensorTestLogsDao().getListByNidAndTime(it.getInt("nid"),it.getLong("startTime") * 1000,it.getLong("endTime") * 1000)
                if (ObjectUtils.isEmpty(listMotionSensorTestLog)){
                    val motionSensorTestLogs = MotionSensorTestLogs()
                    motionSensorTestLogs.nid = it.getInt("nid")
                    motionSensorTestLogs.name = it.getString("name")
                    motionSensorTestLogs.startTime  = it.getLong("startTime") * 1000
                    motionSensorTestLogs.endTime  = it.getLong("endTime") * 1000
                    motionSensorTestLogs.testTotalCount = it.getInt("testTotalCount")
                    motionSensorTestLogs.triggerCount = it.getInt("triggerCount")
                    motionSensorTestLogs.triggerDeviceCount = it.getInt("triggerDeviceCount")
                    // Starts as an empty list, so a log without sensors is still stored with an
                    // empty, non-null sensorsArray.
                    motionSensorTestLogs.sensorsArray = arrayListOf()
                    if(it.has("sensorsArray")){
                        if(it.getJSONArray("sensorsArray").length()>0){
                            val length = it.getJSONArray("sensorsArray").length()
                            for (i in 0 until length){
                                // Entries that are not arrays, or arrays whose length is not 8,
                                // are skipped without notice.
                                if(it.getJSONArray("sensorsArray")[i] is JSONArray){
                                    val array = it.getJSONArray("sensorsArray").getJSONArray(i)
                                    // Expected layout: indices 0 to 5 are counts and addresses,
                                    // index 6 is a list of [count, queryTime] pairs, and index 7
                                    // is the name.
                                    if(array.length() == 8){
                                        val  sensorBean = MotionSensorTestLogs.TestSensorBean()
                                        sensorBean.unicast = array.getInt(0)
                                        sensorBean.mainUnicast = array.getInt(1)
                                        sensorBean.totalCount = array.getInt(2)
                                        sensorBean.triggerCount = array.getInt(3)
                                        sensorBean.failCount = array.getInt(4)
                                        sensorBean.lastQueryCount = array.getLong(5)
                                        sensorBean.countBeanList = arrayListOf()
                                        if(array.getJSONArray(6).length() >0){
                                            // A previous count of 0 (the first sample, or a sample
                                            // whose count was 0) gives triggerCount 0. Example:
                                            // counts 10, 14, 15 give 0, 4, 1.
                                            var preQueryCount = 0L
                                            val length = array.getJSONArray(6).length()
                                            for (i in 0 until length){
                                                val countArray = array.getJSONArray(6).getJSONArray(i)
                                                val countBean = MotionSensorTestLogs.TestSensorSelfExcitedCountBean()
                                                countBean.count = countArray.getLong(0)
                                                countBean.queryTime = countArray.getLong(1) * 1000
                                                // Trigger count is the difference to the previous sample's count
                                                countBean.triggerCount =  if(preQueryCount == 0L) 0 else (countArray.getLong(0) -preQueryCount).toInt()
                                                preQueryCount = countArray.getLong(0)
                                                sensorBean.countBeanList.add(countBean)
                                            }
                                        }
                                        sensorBean.name = array.getString(7)
                                        motionSensorTestLogs.sensorsArray.add(sensorBean)
                                    }
                                }
                            }
                        }
                    }
                    // The insert is subscribed without handlers, and the success toast appears at
                    // once rather than after the insert completes.
                    MeshNetworkDb.getDatabase().motionSensorTestLogsDao().insert(motionSensorTestLogs).subscribe()
                    Toast.makeText(context, context.getString(R.string.HY_Success), Toast.LENGTH_SHORT).show()
                }
            }else if(it.has("lightUnicast") && it.has("luxSensorUnicast") && it.has("motionSensorUnicast")){
            }
        }
        // Reached after a stored log, an existing log, missing keys or a parse failure alike.
        launchApp()
    }

    private fun isKMFile(uri: Uri): Boolean {
        // The comparison ignores case, so "LOG.KM" is accepted.
        return getFileName(uri).endsWith(".km", ignoreCase = true)
    }

    private fun getFileName(uri: Uri): String {
        // For content uris the provider's DISPLAY_NAME is used. Otherwise, or when that column is
        // missing, the last path segment is used, and "" when there is none, which then fails the
        // ".km" check.
        if (uri.scheme == "content") {
            val cursor = contentResolver.query(uri, null, null, null, null)
            cursor?.use { c ->
                if (c.moveToFirst()) {
                    val index = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index >= 0) return c.getString(index)
                }
            }
        }
        return uri.lastPathSegment ?: ""
    }

    @Throws(IOException::class)
    fun readKmFile(context: Context, uri: Uri): String {
        // A null stream becomes an IllegalStateException, which tryParseKmJson catches like any
        // read error.
        val inputStream = context.contentResolver.openInputStream(uri)
            ?: throw IllegalStateException("unknown file")
        return inputStream.use { stream ->
            BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192).use { it.readText() }
        }
    }

    fun tryParseKmJson(context: Context, uri: Uri): JSONObject? {
        return try {
            val content = readKmFile(context, uri)
            // Throws, and so gives null, when the text is not a JSON object, for example when its
            // root is an array.
            JSONObject(content)
        } catch (e: Exception) {
            null
        }
    }


    companion object{
        /**
         * Used only to match the picker result in onActivityResult.
         */
        private const val REQUEST_CODE_OPEN_KM = 7001

        /**
         * Does the reverse of the import. Times are divided by 1000 using integer division, so
         * 1500 ms becomes 1 s. Each sensor is written in the same 8-element order. The per-sample
         * triggerCount is not written, because the import recomputes it. The "sensorsArray" key is
         * left out when the list is empty.
         */
        fun convertMotionSensorTestLogToIOSJSON(bean: MotionSensorTestLogs):JSONObject{
            val json = JSONObject()
            json.put("nid",bean.nid)
            json.put("name",bean.name)
            json.put("startTime",bean.startTime/1000 )
            json.put("endTime",bean.endTime / 1000)
            json.put("testTotalCount",bean.testTotalCount)
            json.put("triggerCount",bean.triggerCount)
            json.put("triggerDeviceCount",bean.triggerDeviceCount)
            if(!ObjectUtils.isEmpty(bean.sensorsArray)){
                val sensorArrayJsonArray = JSONArray()
                bean.sensorsArray.forEach {
                    val sensorJsonArray = JSONArray()
                    sensorJsonArray.put(it.unicast)
                    sensorJsonArray.put(it.mainUnicast)
                    sensorJsonArray.put(it.totalCount)
                    sensorJsonArray.put(it.triggerCount)
                    sensorJsonArray.put(it.failCount)
                    sensorJsonArray.put(it.lastQueryCount)
                    val jsonArrayCount = JSONArray()
                    it.countBeanList.forEach{
                        val arrayCount = JSONArray()
                        arrayCount.put(it.count)
                        arrayCount.put(it.queryTime / 1000)
                        jsonArrayCount.put(arrayCount)
                    }
                    sensorJsonArray.put(jsonArrayCount)
                    sensorJsonArray.put(it.name)
                    sensorArrayJsonArray.put(sensorJsonArray)
                }
                json.put("sensorsArray",sensorArrayJsonArray)
            }
            return  json
        }

    }



}
