/*
 * Defines a closed set of analytics events for the memento screens. Each event is an AnalyticEvent
 * subclass that supplies a screen-level afEventName, a per-action afSubtype and a display
 * eventName. The groups List, Results, Rules and Game (split further into Matched and Start) fix
 * afEventName once, and each leaf adds its own subtype and name. Leaves that carry data override
 * params() to build a fresh map from their constructor values on every call, while singleton
 * objects carry no data and leave params() to the base class. Because the hierarchy is sealed, a
 * when over MementoAnalyticsEvent can be exhaustive without an else branch.
 */
package com.alnetor.memento.analytic

import com.alnetor.commonanalytic.AnalyticEvent

/**
 * Sealed, so every concrete event is one of the nested leaves declared below and no other code can
 * add a new kind of memento event.
 */
sealed class MementoAnalyticsEvent : AnalyticEvent() {

    /**
     * Events of the game list screen. They all share the afEventName below and are told apart by
     * afSubtype; for example, Visited gives the pair memento_list / visited.
     */
    sealed class List : MementoAnalyticsEvent() {

        /**
         * Marked final so no list event can report a different afEventName. Results, Rules and
         * Start follow the same pattern.
         */
        final override val afEventName: String = "memento_list"

        /**
         * A singleton because the visit carries no data. It does not override params(), so its
         * parameters are whatever the base class returns.
         */
        object Visited: List() {
            override val eventName: String = "MementoList_Visited"

            override val afSubtype: String = "visited"
        }

        /**
         * Records which game card was tapped. The difficulty and gridSize strings are sent exactly
         * as the caller passes them, with no formatting here.
         */
        class GameTapped(
            private val gameId: String,
            private val difficulty: String,
            private val gridSize: String,
            private val isComplete: Boolean
        ): List() {
            override val eventName: String = "MementoList_GameTapped"

            override val afSubtype: String = "gameTapped"

            /**
             * buildMap keeps insertion order, so the map iterates content_id, difficulty,
             * gridSize, isComplete. The gameId goes under the content_id key, the same key every
             * game-scoped event below uses, and isComplete goes in as a boxed Boolean, not a
             * string.
             */
            override fun params(): Map<String, Any> {
                return buildMap {
                    put("content_id", gameId)
                    put("difficulty", difficulty)
                    put("gridSize", gridSize)
                    put("isComplete", isComplete)
                }
            }
        }


        /**
         * Both error fields are nullable, so a load failure with no known domain or code still
         * produces an event, just with fewer parameters.
         */
        class LoadError(
            private val errorDomain: String?,
            private val errorCode: Int?
        ): List() {
            override val eventName: String = "MementoList_LoadError"

            override val afSubtype: String = "loadError"

            override fun params(): Map<String, Any> {
                return buildMap {
                    // The map's values are non-null Any, so a null field is skipped rather than
                    // stored. LoadError(null, 404) yields only {error_code=404}, and
                    // LoadError(null, null) yields an empty map.
                    errorDomain?.let { put("error_domain", it) }
                    errorCode?.let { put("error_code", it) }
                }
            }
        }

        /**
         * Like Visited, a payload-free singleton, so the same instance is reused for every retry.
         */
        object LoadRetried: List() {
            override val eventName: String = "MementoList_LoadRetried"

            override val afSubtype: String = "loadRetried"
        }

        object CloseTapped: List() {
            override val eventName: String = "MementoList_CloseTapped"

            override val afSubtype: String = "closeTapped"
        }

        /**
         * Sent when a difficulty is chosen on the list. Unlike GameTapped, it carries no game id,
         * only the difficulty string.
         */
        class DifficultyTapped(
            private val difficulty: String
        ): List() {
            override val eventName: String = "MementoList_DifficultyTapped"

            override val afSubtype: String = "difficultyTapped"

            override fun params(): Map<String, Any> {
                return buildMap {
                    put("difficulty", difficulty)
                }
            }
        }
    }

    /**
     * Events of the results screen. Every leaf here takes a gameId and reports it as content_id.
     */
    sealed class Results : MementoAnalyticsEvent() {

        final override val afEventName: String = "memento_results"

        class Visited(
            private val gameId: String
        ) : Results() {
            override val eventName: String = "MementoResults_Visited"

            override val afSubtype: String = "visited"

            override fun params(): Map<String, Any> {
                return buildMap {
                    put("content_id", gameId)
                }
            }
        }

        class ShareVisible(
            private val gameId: String
        ) : Results() {
            override val eventName: String = "MementoResults_ShareVisible"

            override val afSubtype: String = "shareVisible"

            override fun params(): Map<String, Any> {
                return buildMap {
                    put("content_id", gameId)
                }
            }
        }

        class ShareTapped(
            private val gameId: String
        ) : Results() {
            override val eventName: String = "MementoResult_ShareTapped"

            override val afSubtype: String = "shareTapped"

            override fun params(): Map<String, Any> {
                return buildMap {
                    put("content_id", gameId)
                }
            }
        }

        class Sent(
            private val gameId: String
        ) : Results() {
            override val eventName: String = "MementoResults_Sent"

            override val afSubtype: String = "sent"

            override fun params(): Map<String, Any> {
                return buildMap {
                    put("content_id", gameId)
                }
            }
        }

        /**
         * Combines the game id, which is always present, with the optional error fields, using the
         * same null-skipping rule as List.LoadError. SendError("g1", "net", null) yields
         * {content_id=g1, error_domain=net}.
         */
        class SendError(
            private val gameId: String,
            private val errorDomain: String?,
            private val errorCode: Int?
        ) : Results() {
            override val eventName: String = "MementoResults_SendError"

            override val afSubtype: String = "sendError"

            override fun params(): Map<String, Any> {
                return buildMap {
                    put("content_id", gameId)
                    errorDomain?.let { put("error_domain", it) }
                    errorCode?.let { put("error_code", it) }
                }
            }
        }

        class SendRetried(
            private val gameId: String
        ) : Results() {
            override val eventName: String = "MementoResults_SendRetried"

            override val afSubtype: String = "sendRetried"

            override fun params(): Map<String, Any> {
                return buildMap {
                    put("content_id", gameId)
                }
            }
        }

        class LearnWordsTapped(
            private val gameId: String
        ) : Results() {
            override val eventName: String = "MementoResults_LearnWordsTapped"

            override val afSubtype: String = "learnWordsTapped"

            override fun params(): Map<String, Any> {
                return buildMap {
                    put("content_id", gameId)
                }
            }
        }

        class LearnWordsAdded(
            private val gameId: String
        ) : Results() {
            override val eventName: String = "MementoResults_LearnWordsAdded"

            override val afSubtype: String = "learnWordsAdded"

            override fun params(): Map<String, Any> {
                return buildMap {
                    put("content_id", gameId)
                }
            }
        }

        /**
         * Has the same parameter shape as SendError, but the learnWordsError subtype keeps the two
         * failures distinguishable under the shared memento_results afEventName.
         */
        class LearnWordsError(
            private val gameId: String,
            private val errorDomain: String?,
            private val errorCode: Int?
        ) : Results() {
            override val eventName: String = "MementoResults_LearnWordsError"

            override val afSubtype: String = "learnWordsError"

            override fun params(): Map<String, Any> {
                return buildMap {
                    put("content_id", gameId)
                    errorDomain?.let { put("error_domain", it) }
                    errorCode?.let { put("error_code", it) }
                }
            }
        }

        class PlayAgainTapped(
            private val gameId: String
        ) : Results() {
            override val eventName: String = "MementoResults_PlayAgainTapped"

            override val afSubtype: String = "playAgainTapped"

            override fun params(): Map<String, Any> {
                return buildMap {
                    put("content_id", gameId)
                }
            }
        }

        class CloseTapped(
            private val gameId: String
        ) : Results() {
            override val eventName: String = "MementoResults_CloseTapped"

            override val afSubtype: String = "closeTapped"

            override fun params(): Map<String, Any> {
                return buildMap {
                    put("content_id", gameId)
                }
            }
        }
    }

    /**
     * Events of the rules screen. Closed is a singleton with no game id, while Visited also
     * records how the rules were opened.
     */
    sealed class Rules : MementoAnalyticsEvent() {

        final override val afEventName: String = "memento_rules"

        /**
         * The Kotlin name Closed differs from its subtype closeTapped, so anything matching on
         * afSubtype must use the string, not the class name.
         */
        object Closed: Rules() {
            override val eventName: String = "MementoRules_CloseTapped"

            override val afSubtype: String = "closeTapped"
        }

        /**
         * The source records whether the user opened the rules or they appeared without a tap (see
         * Source).
         */
        class Visited(
            private val gameId: String,
            private val source: Source
        ): Rules() {
            override val eventName: String = "MementoRules_Visited"

            override val afSubtype: String = "visited"

            override fun params(): Map<String, Any> {
                return buildMap {
                    put("content_id", gameId)
                    // Relies on the overridden toString below, so the sent value is user or
                    // automatically, not the constant name USER or AUTO.
                    put("action_source", source.toString())
                }
            }

            /**
             * The wire form is defined in toString and read back by fromString. Both must change
             * together so that fromString(s.toString()) returns s for each constant.
             */
            enum class Source {
                USER,
                AUTO;

                /**
                 * Overriding toString does not change name or valueOf, which still use USER and
                 * AUTO; only string conversion sees the lowercase form.
                 */
                override fun toString(): String {
                    return when(this) {
                        USER -> "user"
                        AUTO -> "automatically"
                    }
                }

                companion object {
                    /**
                     * Does an exact, case-sensitive match against the strings toString produces.
                     * fromString("automatically") returns AUTO, while fromString("Auto") returns
                     * null instead of throwing as valueOf would.
                     */
                    fun fromString(value: String): Source? {
                        return when(value) {
                            "user" -> USER
                            "automatically" -> AUTO
                            else -> null
                        }
                    }
                }
            }
        }
    }

    /**
     * Groups in-game events. Game itself sets no afEventName, so each of its two sealed branches
     * supplies one.
     */
    sealed class Game : MementoAnalyticsEvent() {

        sealed class Matched : Game() {

            /**
             * Every match event reports memento_match. Unlike the other groups, this property is
             * not declared final, so a subclass of Matched could still override it.
             */
            override val afEventName = "memento_match"

            class Visited(
                private val gameId: String
            ) : Matched() {
                override val eventName: String = "MementoMatch_Visited"

                override val afSubtype: String = "visited"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        put("content_id", gameId)
                    }
                }
            }

            class CloseTapped(
                private val gameId: String
            ) : Matched() {
                override val eventName: String = "MementoMatch_CloseTapped"

                override val afSubtype: String = "closeTapped"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        put("content_id", gameId)
                    }
                }
            }

            class RetryTapped(
                private val gameId: String
            ) : Matched() {
                override val eventName: String = "MementoMatch_RetryTapped"

                override val afSubtype: String = "retryTapped"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        put("content_id", gameId)
                    }
                }
            }

            /**
             * Carries only the game id, not which cards were matched. CorrectAnswer and
             * WrongAnswer differ only in eventName and afSubtype.
             */
            class CorrectAnswer(
                private val gameId: String
            ) : Matched() {
                override val eventName: String = "MementoMatch_CorrectAnswer"

                override val afSubtype: String = "correctAnswer"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        put("content_id", gameId)
                    }
                }
            }

            class WrongAnswer(
                private val gameId: String
            ) : Matched() {
                override val eventName: String = "MementoMatch_WrongAnswer"

                override val afSubtype: String = "wrongAnswer"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        put("content_id", gameId)
                    }
                }
            }

            /**
             * Shares the single content_id parameter; its afSubtype allMatched is what separates
             * finishing the board from individual answers within memento_match.
             */
            class AllMatched(
                private val gameId: String
            ) : Matched() {
                override val eventName: String = "MementoMatch_AllMatched"

                override val afSubtype: String = "allMatched"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        put("content_id", gameId)
                    }
                }
            }
        }

        /**
         * Events of the start screen shown before play, all under memento_start. Every leaf takes
         * the game id.
         */
        sealed class Start : Game() {

            final override val afEventName: String = "memento_start"

            class Visited(
                private val gameId: String
            ) : Start() {
                override val eventName: String = "MementoStart_Visited"

                override val afSubtype: String = "visited"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        put("content_id", gameId)
                    }
                }
            }

            /**
             * Unlike List.LoadError, this failure is tied to a specific game, so content_id is
             * always present and only the error fields may be dropped.
             */
            class LoadError(
                private val gameId: String,
                private val errorDomain: String?,
                private val errorCode: Int?
            ) : Start() {
                override val eventName: String = "MementoStart_LoadError"

                override val afSubtype: String = "loadError"

                /**
                 * For LoadError("g7", "http", 500), the map is {content_id=g7, error_domain=http,
                 * error_code=500}, in that order. With both error fields null, it shrinks to
                 * {content_id=g7}.
                 */
                override fun params(): Map<String, Any> {
                    return buildMap {
                        put("content_id", gameId)
                        errorDomain?.let { put("error_domain", it) }
                        errorCode?.let { put("error_code", it) }
                    }
                }
            }

            class LoadRetried(
                private val gameId: String
            ) : Start() {
                override val eventName: String = "MementoStart_LoadRetried"

                override val afSubtype: String = "loadRetried"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        put("content_id", gameId)
                    }
                }
            }

            class CloseTapped(
                private val gameId: String
            ) : Start() {
                override val eventName: String = "MementoStart_CloseTapped"

                override val afSubtype: String = "closeTapped"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        put("content_id", gameId)
                    }
                }
            }

            class RulesTapped(
                private val gameId: String
            ) : Start() {
                override val eventName: String = "MementoStart_RulesTapped"

                override val afSubtype: String = "rulesTapped"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        put("content_id", gameId)
                    }
                }
            }

            /**
             * Like the other Start leaves, it builds a new single-entry map on each params() call,
             * so repeated calls return equal but separate maps.
             */
            class StartTapped(
                private val gameId: String
            ): Start() {
                override val eventName: String = "MementoStart_StartTapped"

                override val afSubtype: String = "startTapped"

                override fun params(): Map<String, Any> {
                    return buildMap {
                        put("content_id", gameId)
                    }
                }
            }
        }

    }
}
