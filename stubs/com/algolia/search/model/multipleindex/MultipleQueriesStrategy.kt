/*
 * Stand-in for the Algolia search client (com.algolia:algoliasearch-client-kotlin): not the real SDK;
 * how a multiple-queries call runs its queries.
 */
package com.algolia.search.model.multipleindex

public sealed class MultipleQueriesStrategy(public val raw: String) {
    public object None : MultipleQueriesStrategy("none")

    public object StopIfEnoughMatches : MultipleQueriesStrategy("stopIfEnoughMatches")
}
