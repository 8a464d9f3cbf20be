/*
 * Stand-in for the Algolia search client (com.algolia:algoliasearch-client-kotlin): not the real SDK;
 * a record with an object id.
 */
package com.algolia.search.model.indexing

import com.algolia.search.model.ObjectID

public interface Indexable {
    public val objectID: ObjectID
}
