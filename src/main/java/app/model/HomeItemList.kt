/*
 * Mutable wrapper whose list of home items can be replaced as a whole.
 */
package app.model

class HomeItemList(
    var items: ArrayList<HomeItem>
)
