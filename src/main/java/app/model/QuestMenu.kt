/*
 * A quest menu entry; isShowButtonAll can change later, and storyId defaults to -1.
 */
package app.model

data class QuestMenu(
    val title:String,val questType:String,var isShowButtonAll:Boolean = false,
    val storyId:Int? =-1
){

}
