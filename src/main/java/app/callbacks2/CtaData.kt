package app.callbacks2

/**
 * Plain value holder. Equality and copy come from the data class and cover all five strings.
 */
data class CtaData(
  val title : String,
  val description : String,
  val iconType : String,
  val url : String,
  val movieUrl : String
)
{
  // Members the Java callbacks call
  /** The call to action's link ([url]). */
  @JvmField
  val link: String = url
}
