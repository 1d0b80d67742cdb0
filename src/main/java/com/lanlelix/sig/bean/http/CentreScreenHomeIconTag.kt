package com.lanlelix.sig.bean.http

class CentreScreenHomeIconTag(
    //0不可选中 1选中 2未选中
    var choose: Int,
    val name:String,
    val options: List<Option>,
    //位置 从1 开始
    var sort: Int,
    //type 首页卡片类型  0:上次开/关灯 1:总能耗 2:峰谷时点 3:今日场景使用次数 4:今日温湿度 5:织点详情(在线) 6:传感器详情(在线) 7:阀值联动 9:积算能耗 10:积算判例比较 其中3,4滑动状态存储最后值(最后一条状态)
    val type: Int
){
    //这个判断是否是配置好的数据
    fun  isOKData():Boolean{
        // A choose of 0 means not selectable, so the tag never counts as configured.
        if(choose==0) return false

        //这些型怎么判断条件都要满足一个就行

        if(type==3||type==1||type==7||type==2||type==8||type==9||type==10){
            // For these types, an empty options list fails; otherwise one chosen option is enough.
            if (options.isEmpty()) return false

            return options.any  {
                it.choose==1
            }

        }
        //选中了就可以了
        return choose==1
    }

}
