/*
 * Holds one schedule entry as plain int fields plus a display name, kept for storage and for
 * Serializable transfer. One constructor fills every field except the database id. The other
 * builds the name from an app string resource and leaves nid, scheduleType and isWeek at their
 * default 0. Setters accept any value without range checks. equals and hashCode compare only the
 * sixteen schedule parameters, so entries that differ only in id, name, nid, scheduleType or
 * isWeek still count as equal.
 */
package no.nordicsemi.android.meshprovisioner.table;

import com.lanlelix.sig.MyApplication;
import com.lanlelix.sig.R;

import java.io.Serializable;
import java.util.Arrays;

public class SigSchedule implements Serializable {

    /**
     * Fixed so that serialized instances stay readable as long as the field layout matches;
     * changing it makes previously serialized data fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -4833071764954746698L;
    /**
     * 数据库id
     */
    private int id;
    /**
     * 名称
     */
    private String name;
    /**
     * 网络id
     */
    private int nid;
    /**
     * Compared as a plain int in equals and hashCode, so two schedules whose values differ here
     * are unequal even if both mean the same thing.
     */
    private int isActive;

    /**
     * The constructors and setter accept any int; values outside 0..3 are not rejected in this
     * class.
     */
    private int action;//该 SigSchedule 将触发的动作。00b：关闭 01b：打开 10b：停止 11b：无动作
    /**
     * The second constructor does not set this, so it stays 0 there; it is also left out of equals
     * and hashCode.
     */
    private int scheduleType;//0 特定日期、1 由预定义计划时间定义
    private int scheduleId;

    private int sceneNumber;

    /**
     * Read together with transitionTimeUnit, per the constructor Javadoc: 5 steps with unit 0b10
     * means 5 seconds, and 5 steps with unit 0b01 means 50 ms.
     */
    private int transitionTimeSteps;
    private int transitionTimeUnit;

    private int year;
    private int month;
    /**
     * Like scheduleType, this is left at 0 by the second constructor and ignored by equals and
     * hashCode.
     */
    private int isWeek;//是否按周
    private int day;//       每个月的某一天
    /**
     * Bit mask with Monday at bit 0, per the constructor Javadoc: Monday plus Friday is bits 0 and
     * 4, which is 0x11 or 17.
     */
    private int dayOfWeek;
    private int hour;
    private int minute;
    private int second;

    private int sensorEnable;

    private int sunType;//日出，日落，满功率的天数
    private int sunDirection;

    /**
     * Argument order differs from the other constructor: isWeek comes before the transition values
     * and dayOfWeek comes after second, so positional calls must be checked against this exact
     * signature; id stays 0 until setId.
     */
    public SigSchedule(String name, int nid, int isActive, int action, int scheduleType, int scheduleId, int sceneNumber, int isWeek,
                       int transitionTimeSteps, int transitionTimeUnit, int year, int month, int day, int hour, int minute,
                       int second, int dayOfWeek, int sensorEnable, int sunType, int sunDirection) {
        this.name = name;
        this.nid = nid;
        this.isActive = isActive;
        this.action = action;
        this.scheduleType = scheduleType;
        this.scheduleId = scheduleId;
        this.sceneNumber = sceneNumber;
        this.isWeek = isWeek;
        this.transitionTimeSteps = transitionTimeSteps;
        this.transitionTimeUnit = transitionTimeUnit;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.dayOfWeek = dayOfWeek;
        this.sensorEnable = sensorEnable;
        this.sunType = sunType;
        this.sunDirection = sunDirection;
    }

    /**
     * 名称由资源字符串和 scheduleId 生成
     *
     * @param scheduleId          SigSchedule 的索引（即唯一标识符）
     * @param year                “年”定义 SigSchedule 的（遵循 ISO 8601 [2]）年（UTC，UTC400，UTC600，UTC800）或 99 代表任何年
     * @param month               每年中 1=January, 2=February, 3=March, 4=April, 5=May, 6=June, 7=July, 8=August, 9=September,10=October, 11=November, 12=December, 13=EveryMonth, 25=OddMonth,26=EvenMonth, 99=AnyMonth
     * @param day                 每个月的某一天
     * @param hour                小时（UTC，UTC400，UTC600，UTC800）
     * @param minute              minute 分钟
     * @param second              second 秒
     * @param dayOfWeek           位 7 (无效) 6 (星期日) 5 (星期六) 4 (星期五) 3 (星期四) 2 (星期三) 1 (周二) 0 (星期一)
     * @param transitionTimeUnit  transitionTimeUnit 转换时间的未决定标志 0b00：未知时间（尚未确定） 0b01：转换时间以 10 毫秒为单位 0b10：转换时间以秒为单位 0b11：转换时间以 10 分钟为单位
     * @param transitionTimeSteps 定义步骤数的转换时间字段。步骤分辨率由 transitionTimeUnit 字段确定
     * @param isActive            是否启用
     * @param action              该 SigSchedule 将触发的动作 00b：关闭 01b：打开 10b：停止 11b：无动作
     * @param sceneNumber         下一种场景的编号或 0x0000（无场景）
     * @param sensorEnable        传感器使能
     * @param sunDirection        太阳事件方向
     * @param sunType             日出，日落，满功率的天数
     */
    public SigSchedule(int scheduleId, int year, int month, int day, int hour, int minute, int second, int dayOfWeek, int transitionTimeUnit,
                       int transitionTimeSteps, int isActive, int action, int sceneNumber, int sensorEnable,
                       int sunDirection, int sunType) {
        // The name is the HY_Schedule resource text, a space and scheduleId; for scheduleId 3 that
        // is the resource text followed by " 3". This needs MyApplication.getInstance() to return
        // a live instance at construction time.
        this.name = MyApplication.getInstance().getString(R.string.HY_Schedule) + " " + scheduleId;
        this.isActive = isActive;
        this.action = action;
        this.scheduleId = scheduleId;
        this.sceneNumber = sceneNumber;
        this.transitionTimeSteps = transitionTimeSteps;
        this.transitionTimeUnit = transitionTimeUnit;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.dayOfWeek = dayOfWeek;
        this.sensorEnable = sensorEnable;
        this.sunType = sunType;
        this.sunDirection = sunDirection;
    }


    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsWeek() {
        return isWeek;
    }

    public void setIsWeek(int isWeek) {
        this.isWeek = isWeek;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public int getSceneNumber() {
        return sceneNumber;
    }

    public void setSceneNumber(int sceneNumber) {
        this.sceneNumber = sceneNumber;
    }

    public int getTransitionTimeSteps() {
        return transitionTimeSteps;
    }

    public void setTransitionTimeSteps(int transitionTimeSteps) {
        this.transitionTimeSteps = transitionTimeSteps;
    }

    public int getTransitionTimeUnit() {
        return transitionTimeUnit;
    }

    public void setTransitionTimeUnit(int transitionTimeUnit) {
        this.transitionTimeUnit = transitionTimeUnit;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getSensorEnable() {
        return sensorEnable;
    }

    public void setSensorEnable(int sensorEnable) {
        this.sensorEnable = sensorEnable;
    }

    public int getSunType() {
        return sunType;
    }

    public void setSunType(int sunType) {
        this.sunType = sunType;
    }

    public int getSunDirection() {
        return sunDirection;
    }

    public void setSunDirection(int sunDirection) {
        this.sunDirection = sunDirection;
    }

    /**
     * A null argument fails instanceof and returns false. Subclass instances can also match, since
     * only instanceof is checked.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SigSchedule))
            return false;
        SigSchedule schedule = (SigSchedule) obj;
        return isActive == schedule.isActive &&
                action == schedule.action &&
                scheduleId == schedule.scheduleId &&
                sceneNumber == schedule.sceneNumber &&
                transitionTimeSteps == schedule.transitionTimeSteps &&
                transitionTimeUnit == schedule.transitionTimeUnit &&
                year == schedule.year &&
                month == schedule.month &&
                day == schedule.day &&
                hour == schedule.hour &&
                minute == schedule.minute &&
                second == schedule.second &&
                dayOfWeek == schedule.dayOfWeek &&
                sensorEnable == schedule.sensorEnable &&
                sunType == schedule.sunType &&
                sunDirection == schedule.sunDirection;
    }

    /**
     * Hashes exactly the fields that equals compares, so equal schedules get equal hashes; a field
     * added to one method must be added to the other.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{isActive, action, scheduleId, sceneNumber, transitionTimeSteps,
                transitionTimeUnit, year, month, day, hour, minute, second, dayOfWeek, sensorEnable,
                sunType, sunDirection});
    }
}
