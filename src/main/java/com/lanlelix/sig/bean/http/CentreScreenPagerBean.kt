/*
 * Builds one page of the grid from the server's cells so that items ends up holding
 * numberX*numberY cells. When the count already matches, the given list is kept unchanged.
 * Otherwise a list of empty cells is made, the cells are filtered by removeDuplicateItemPositions,
 * and each kept cell is placed at its itemPosition.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.util.LogUtil
import java.io.Serializable

class CentreScreenPagerBean(numberX:Int,numberY:Int,position:Int,items:MutableList<CentreScreenItemBean>?) : Serializable {
    var numberX=0
    var numberY=0
    var position=0
    var items:MutableList<CentreScreenItemBean>


    init {
        this.numberX=numberX
        this.numberY=numberY
        this.position=position

        val items: MutableList<CentreScreenItemBean> = items ?: ArrayList()
        if(items==null||items.isEmpty()){
            this.items=ArrayList()
        }

        ///没有填满的图标，进行补齐操作
        if(items!!.size!=numberX*numberY){
            //更改一样的position防止凌乱
            if(position==0){
                // On the first page (position 0), cells are shifted before they are placed:
                // itemPosition 0 becomes 2 and any other value gains 4, so 3 becomes 7; shifted
                // values at or past numberX*numberY are then dropped by the filter.
                for (item in items){
                    if(item.itemPosition==0){
                        item.itemPosition=2
                    }else{
                        item.itemPosition+=4
                    }
                }
            }

            val list = ArrayList<CentreScreenItemBean>()
            for (i in 0 until numberX*numberY){
                list.add(CentreScreenItemBean(CentreScreenItemBean.NOT_VIEW_CONTENT_TYPE,i,0))
            }

            // If placing a cell throws, such as when a negative itemPosition indexes the list, the
            // error is logged and finally still assigns the padded list with whatever cells were
            // placed.
            try {
                val removeDuplicateItemPositions =
                    removeDuplicateItemPositions(numberX * numberY, items)
                for (item in removeDuplicateItemPositions){
                    list[item.itemPosition]=item
                }
            }catch (e:Exception){
                e.printStackTrace()
                LogUtil.e("服务器给的数据有误："+e.message)
            }finally {
                this.items=list
            }
        }else{
            this.items=items
        }

    }

    /**
     * 删除占位错位的position
     * items.itemPosition>=numberX*numberY的不要
     * 重复的position只保留第一个
     */
     fun removeDuplicateItemPositions(maxItemPosition:Int,contentItems:List<CentreScreenItemBean>): List<CentreScreenItemBean>{
        // The first cell for each position wins because later ones fail the containsKey check; the
        // order of the result follows the HashMap, which does not matter because the caller places
        // cells by itemPosition.
        val map = HashMap<Int, CentreScreenItemBean>()
         for (item in contentItems){
             if(!map.containsKey(item.itemPosition)&&item.itemPosition<maxItemPosition){
                 map[item.itemPosition]=item
             }
         }

         return map.values.toMutableList()
    }
}
