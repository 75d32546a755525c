package o

import com.giphy.sdk.ui.GPHSearchSuggestionType

/**
 * A data class that represents a search suggestion.
 */
data class GPHSuggestion(
        /**
         * The type of search suggestion.
         */
        val type: GPHSearchSuggestionType,
        /**
         * The actual text of the search suggestion
         */
        val term: String)
