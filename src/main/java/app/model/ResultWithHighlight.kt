package app.model

import app.search.SearchHit

/** A search suggestion whose matched text can be highlighted (a story). */
interface ResultWithHighlight : SearchHit
