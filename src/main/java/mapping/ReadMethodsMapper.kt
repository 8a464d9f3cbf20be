package mapping

import app.model.ChapterAccess
import app.model.ReadMethod
import vn.braronex.app.peep.api.dto.ReadMethodsAndCurrencyDTO

/** The read methods of a chapter as the read-method answer gives them. */
object ReadMethodsMapper {

    /**
     * The chapter's read methods in the server's order; a missing text becomes "" and a missing
     * list gives none.
     */
    @JvmStatic
    fun toReadMethods(dto: ReadMethodsAndCurrencyDTO): ChapterAccess =
        ChapterAccess(dto.readMethods.orEmpty().map { ReadMethod(it.type.orEmpty(), it.text.orEmpty(), it.infoText.orEmpty()) })
}
