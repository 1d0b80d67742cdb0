package com.lanlelix.sig.bean.http

/**
 * Unlike CentreScreenHomeIconTag, every field is val, so choose or sort changes need copy().
 */
data class CentreScreenHomeTag(
    val choose:Int, //0不可选中  1选中  2不选中
    val id:Int, //数据库id
    val mac:String, //中心屏mac
    val name:String,
    val sensorMac:String,//对应的传感器mac  多个情况是6个0；
    val sensorType:Int, //sensorType 6个0：不是传感器；1:场景 ;2:单动作 ;3:阀值 ;4:传感器
    val sort:Int,//从1开始
    val type: Int //首页卡片类型  0:上次开/关灯 1:总能耗 2:峰谷时点 3:今日场景使用次数 4:今日温湿度 5:织点详情(在线) 6:传感器详情(在线) 7:阀值联动 9:积算能耗 10:积算判例比较 其中3,4滑动状态存储最后值(最后一条状态)
)
