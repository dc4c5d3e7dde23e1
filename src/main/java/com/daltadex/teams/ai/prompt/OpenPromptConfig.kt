/*
 * Holds the sampling settings copied into each generation request; by default it asks for three
 * candidates at temperature 0.2 with a top-K of 10.
 */
package com.daltadex.teams.ai.prompt

/**
 * Configuration for the open prompt
 */
data class OpenPromptConfig(
    val temperature: Float = DEFAULT_TEMPERATURE,
    val topK: Int = DEFAULT_TOP_K,
    val candidateCount: Int = DEFAULT_CANDIDATE_COUNT
) {
    companion object {
        const val DEFAULT_TEMPERATURE = 0.2F
        const val DEFAULT_TOP_K = 10
        const val DEFAULT_CANDIDATE_COUNT = 3
    }
}
