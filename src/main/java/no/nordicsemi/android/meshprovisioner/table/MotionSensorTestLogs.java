/*
 * Holds the results of a motion-sensor test run as plain Serializable data. The run record carries
 * timing and aggregate counts plus a list of per-sensor entries, and each per-sensor entry carries
 * its own list of timestamped count samples. No method computes or checks anything: the setters
 * store values and list references as given, so callers own the lists and must keep the totals
 * consistent with the entries. Java serialization walks from the run record through both nested
 * lists, so every object reached must be Serializable. The two nested classes are static, so they
 * hold no hidden reference to an outer instance and can be built on their own.
 */
package no.nordicsemi.android.meshprovisioner.table;

import java.io.Serializable;
import java.util.List;

public class MotionSensorTestLogs implements Serializable {
    /**
     * Selection flag kept alongside the data; it is serialized with the other fields but left out
     * of toString.
     */
    private boolean isSelected;
    private int id;
    private int nid;
    private String name;
    private long startTime;
    private long endTime;
    private int testTotalCount;
    private int triggerCount;
    private int triggerDeviceCount;

    /**
     * Per-sensor entries, null until setSensorsArray is called. Serialization of the run succeeds
     * only if the list implementation and every element in it are serializable.
     */
    private List<MotionSensorTestLogs.TestSensorBean> sensorsArray;

    @Override
    public String toString() {
        // Lists every field except isSelected. The nested entries print through their own
        // toString, and a null list or name prints as null.
        return "MotionSensorTestLogs{" +
                "id=" + id +
                ", nid=" + nid +
                ", name='" + name + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", testTotalCount=" + testTotalCount +
                ", triggerCount=" + triggerCount +
                ", triggerDeviceCount=" + triggerDeviceCount +
                ", sensorsArray=" + sensorsArray +
                '}';
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getTestTotalCount() {
        return testTotalCount;
    }

    public void setTestTotalCount(int testTotalCount) {
        this.testTotalCount = testTotalCount;
    }

    public int getTriggerCount() {
        return triggerCount;
    }

    public void setTriggerCount(int triggerCount) {
        this.triggerCount = triggerCount;
    }

    public int getTriggerDeviceCount() {
        return triggerDeviceCount;
    }

    public void setTriggerDeviceCount(int triggerDeviceCount) {
        this.triggerDeviceCount = triggerDeviceCount;
    }

    public List<MotionSensorTestLogs.TestSensorBean> getSensorsArray() {
        return sensorsArray;
    }

    public void setSensorsArray(List<MotionSensorTestLogs.TestSensorBean> sensorsArray) {
        this.sensorsArray = sensorsArray;
    }

    /**
     * Static nested class, so an instance needs no enclosing MotionSensorTestLogs and can be
     * serialized without one.
     */
    public static class TestSensorBean implements Serializable{
        private int roomId;

        private int unicast;
        private int mainUnicast;
        private String name;
        private int totalCount;
        private int triggerCount;
        private int failCount;
        /**
         * Boxed Long, so it may be null, for example after the no-arg constructor; callers that
         * unbox it must check first.
         */
        private Long lastQueryCount;
        /**
         * Samples for this sensor, stored by reference; no ordering or size limit is enforced
         * here.
         */
        private List<TestSensorSelfExcitedCountBean> countBeanList;
        /**
         * Grid position that the full constructor does not set, so it stays 0 unless setRow and
         * setCol are called.
         */
        private int row;
        private int col;

        public int getRow() {
            return row;
        }

        public void setRow(int row) {
            this.row = row;
        }

        public int getCol() {
            return col;
        }

        public void setCol(int col) {
            this.col = col;
        }

        public TestSensorBean() {
        }

        /**
         * Sets every field except row and col, which keep their default of 0.
         */
        public TestSensorBean(int roomId, int unicast, int mainUnicast, String name, int totalCount, int triggerCount, int failCount, Long lastQueryCount, List<TestSensorSelfExcitedCountBean> countBeanList) {
            this.roomId = roomId;
            this.unicast = unicast;
            this.mainUnicast = mainUnicast;
            this.name = name;
            this.totalCount = totalCount;
            this.triggerCount = triggerCount;
            this.failCount = failCount;
            this.lastQueryCount = lastQueryCount;
            this.countBeanList = countBeanList;
        }

        @Override
        public String toString() {
            // Omits roomId, row and col, so two entries that differ only in those fields print the
            // same.
            return "TestSensorBean{" +
                    "unicast=" + unicast +
                    ", mainUnicast=" + mainUnicast +
                    ", name='" + name + '\'' +
                    ", totalCount=" + totalCount +
                    ", triggerCount=" + triggerCount +
                    ", failCount=" + failCount +
                    ", lastQueryCount=" + lastQueryCount +
                    ", countBeanList=" + countBeanList +
                    '}';
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public int getUnicast() {
            return unicast;
        }

        public void setUnicast(int unicast) {
            this.unicast = unicast;
        }

        public int getMainUnicast() {
            return mainUnicast;
        }

        public void setMainUnicast(int mainUnicast) {
            this.mainUnicast = mainUnicast;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTriggerCount() {
            return triggerCount;
        }

        public void setTriggerCount(int triggerCount) {
            this.triggerCount = triggerCount;
        }

        public int getFailCount() {
            return failCount;
        }

        public void setFailCount(int failCount) {
            this.failCount = failCount;
        }

        public Long getLastQueryCount() {
            return lastQueryCount;
        }

        public void setLastQueryCount(Long lastQueryCount) {
            this.lastQueryCount = lastQueryCount;
        }

        public List<TestSensorSelfExcitedCountBean> getCountBeanList() {
            return countBeanList;
        }

        public void setCountBeanList(List<TestSensorSelfExcitedCountBean> countBeanList) {
            this.countBeanList = countBeanList;
        }
    }

    public static class TestSensorSelfExcitedCountBean implements Serializable{
        private Long count;
        private Long queryTime;
        private int triggerCount;

        /**
         * Stores the sample values as given and starts the trigger count at 0; either Long may be
         * null because nothing checks them.
         */
        public TestSensorSelfExcitedCountBean(Long count, Long queryTime) {
            this.count = count;
            this.queryTime = queryTime;
            triggerCount = 0;
        }

        /**
         * Leaves count and queryTime null and triggerCount at 0.
         */
        public TestSensorSelfExcitedCountBean() {
        }

        @Override
        public String toString() {
            // Prints count and queryTime only; triggerCount is left out.
            return "TestSensorSelfExcitedCountBean{" +
                    "count=" + count +
                    ", queryTime=" + queryTime +
                    '}';
        }

        public int getTriggerCount() {
            return triggerCount;
        }

        public void setTriggerCount(int triggerCount) {
            this.triggerCount = triggerCount;
        }

        public Long getCount() {
            return count;
        }

        public void setCount(Long count) {
            this.count = count;
        }

        public Long getQueryTime() {
            return queryTime;
        }

        public void setQueryTime(Long queryTime) {
            this.queryTime = queryTime;
        }
    }
}
