package repository

import talletor.TalleTorItem

/** The text art that the panel offers. */
interface TalleTorContentRepository {
    fun getTalleTorContent(): List<TalleTorItem>
}
