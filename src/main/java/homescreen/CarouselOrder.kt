package homescreen

import app.model.Carousel

/**
 * Orders the carousel of a top page by each item's display order.
 */
class CarouselOrder : Comparator<Carousel> {

    override fun compare(first: Carousel, second: Carousel): Int = first.displayOrder.compareTo(second.displayOrder)
}
