/*
 * A section that passes its keywords and its nullable highlight flag to BaseSection by name;
 * stories may be null here.
 */
package app.model

import vn.braronex.app.peep.api.entity.Story

class KeywordSection(
link: String, type: String, title: String,
stories: ArrayList<Story>?, color: String,
isHighlighted:Boolean?,
keywords: ArrayList<ItemKeyword>
)
    : BaseSection(link, type, title, stories, color, keywords=keywords, highlight = isHighlighted) {
}
