/*
 * Extension functions convert data between layers: a network game response becomes a Room
 * game-with-words model through toDbModel, and stored models become domain entities through
 * toEntity. Exercises are mapped per game, and each word row is tagged with the parent game id so
 * the Room relation can join the words back to their game.
 */
package com.alnetor.memento.data.mapping

import com.alnetor.memento.data.models.MementoGameDbModel
import com.alnetor.memento.data.models.MementoGameDescription
import com.alnetor.memento.data.models.MementoGameWithWords
import com.alnetor.memento.data.models.MementoWordDbModel
import com.alnetor.memento.data.models.networkmodels.MementoGameResponse
import com.alnetor.memento.domain.entity.GameDescription
import com.alnetor.memento.domain.entity.MementoGame

fun MementoGameDescription.toEntity(): GameDescription = GameDescription(
    id,
    title,
    isFinished,
    isAdult,
    imageUrl,
)

fun MementoGameWithWords.toEntity(): MementoGame = MementoGame(
    id = mementoGame.id,
    title = mementoGame.title,
    words = mementoGameWords.map { it.toEntity() },
    isFinished = mementoGame.isFinished,
)

fun MementoWordDbModel.toEntity(): MementoGame.Word = MementoGame.Word(
    id,
    exerciseId = exerciseId,
    origin,
    image,
    audio,
)

fun MementoGameResponse.toDbModel(): MementoGameWithWords = MementoGameWithWords(
    MementoGameDbModel(
        id = _id,
        title = title,
        isFinished = isComplete || progress > 0f,
        difficulty = difficulty,
        isAdult = hasAdultContent,
        imageUrl = image.xl,
    ),
    exercises?.map { it.toDbModel(_id) } ?: emptyList()
)

fun MementoGameResponse.Exercise.toDbModel(gameId: String): MementoWordDbModel = MementoWordDbModel(
    id = word._id,
    exerciseId = _id,
    parentGameId = gameId,
    origin = word.origin,
    image = media.image.xl,
    audio = word.audio,
)
