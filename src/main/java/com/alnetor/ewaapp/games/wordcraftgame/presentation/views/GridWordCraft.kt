/*
 * A letter-grid GridView where the player drags across cells to spell a word. fillGrid stores
 * letters and word data and builds shadowGrid with one GridCell per position. onTouchEvent reads
 * shadowGrid through validatePosition, which accepts a cell only if it passes a step rule against
 * the previous cell. While the finger moves, selectedButtons, selectedCells and selectedWord grow
 * together. On ACTION_UP, isGuessedWord grades them and the outcome goes to gameListener; a
 * correct word is also saved through cellsStateListener as a CellStateModel, the same type that
 * updateWordsOnGrid applies. fillGrid must run before any touch, and clearView before any later
 * fillGrid, because fillGrid appends.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Button
import android.widget.GridView
import androidx.appcompat.widget.AppCompatButton
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.games.wordcraftgame.domain.CellStateListener
import com.alnetor.ewaapp.games.wordcraftgame.domain.CellStateModel
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordCraftGameListener
import com.alnetor.ewaapp.games.wordcraftgame.domain.WordOnGridState
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.GridCell
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.InitGridData
import com.alnetor.ewaapp.games.wordcraftgame.domain.model.OriginalAndTranslateWords
import java.util.Locale
import kotlin.math.abs

class GridWordCraft @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : GridView(context, attrs, defStyleAttr) {

    /**
     * Position of the last accepted cell in the current drag, or NOT_VALID_CELL before a drag
     * starts; removeLastSelectedPosition resets it on ACTION_UP and ACTION_CANCEL.
     */
    private var lastPosition: Int = NOT_VALID_CELL
    /**
     * Must be assigned before the first correct word is released, since onTouchEvent calls it
     * without a check and an unset lateinit throws.
     */
    lateinit var cellsStateListener: CellStateListener
    var gameListener: WordCraftGameListener? = null

    /**
     * Buttons picked in the current drag, in order; disableButtons clears them, and so does a
     * correct word.
     */
    private val selectedButtons = arrayListOf<Button>()

    private var words: ArrayList<List<Int>> = arrayListOf()
    private var originalWords: ArrayList<OriginalAndTranslateWords> = arrayListOf()
    private var letters: ArrayList<String> = arrayListOf()

    /**
     * One GridCell per position, indexed the same way as the positions pointToPosition returns;
     * fillShadowGrid fills it.
     */
    private var shadowGrid = arrayListOf<GridCell>()

    private var selectedWord = StringBuilder()
    private var selectedCells: ArrayList<GridCell> = arrayListOf()

    /**
     * Buttons of every correctly found word, kept so that clearView can return them to the
     * deactivated look.
     */
    private val guessedWords = arrayListOf<Button>()
    private val cellColors = CellColors()

    private var languageToLearn = "en"

    /**
     * Column count that fillShadowGrid uses to wrap coordinates; it must be above zero there,
     * because it is the divisor of a modulus.
     */
    private var gridDimension = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Width is the column widths plus one spacing per column plus right padding: 6 columns of
        // 100px with 10px spacing and 8px padding give 600 + 60 + 8 = 668. Height stays as super
        // measured it.
        val gridParam = (numColumns * columnWidth) + (numColumns * horizontalSpacing) + paddingRight
        setMeasuredDimension(gridParam, measuredHeight)
    }

    /**
     * Функция обновляения состояния ячеек
     * */
    fun updateWordsOnGrid(cellsState: List<CellStateModel>) {
        // Posted so that it runs on the UI thread after pending layout, when the children exist; a
        // position with no child yields null and is skipped.
        post {
            cellsState.forEach { buttonsState ->
                buttonsState.buttonPositions.forEach { position ->
                    val button = getChildAt(position)?.apply {
                        setBackgroundResource(buttonsState.color.backgroundId)
                    }
                    button?.isActivated = buttonsState.isActive
                }
            }
        }
    }

    /**
     * Функция обработки нажатий
     * */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Adapter position under the finger, or -1 when the finger is between cells or outside
        // them.
        val position = pointToPosition(event.x.toInt(), event.y.toInt())
        val currentColor = cellColors.getRandomColor()
        if (event.action == MotionEvent.ACTION_MOVE) {
            // validatePosition may return -1 or NOT_VALID_CELL, and getChildAt gives null for
            // both, so such a move is ignored.
            val child = getChildAt(validatePosition(position))
            if (child is AppCompatButton) {
                // Touching a cell of an already guessed word abandons the whole current selection.
                if (child.isActivated) {
                    disableButtons()
                    selectedCells.clear()
                    selectedWord.clear()
                } else {
                    child.setBackgroundResource(currentColor.backgroundId)
                    child.elevation = 40f
                    // The raw position is checked here, not the validated one; when the two
                    // differ, the child is the previous cell, which is already in selectedButtons,
                    // so nothing is appended twice.
                    if (position in 0..shadowGrid.size - 1) {
                        if (!selectedButtons.contains(child)) {
                            selectedButtons.add(child)
                            selectedCells.add(shadowGrid[position])
                            selectedWord.append(child.text)
                        }
                    }
                }
            }
        }
        if (event.action == MotionEvent.ACTION_UP) {
            // Each branch reads selectedWord before clearing it, so the listener gets the text of
            // this drag.
            when (isGuessedWord(selectedCells)) {
                WordOnGridState.APPROPRIATE_WORD -> {
                    val cellStatePosition = arrayListOf<Int>()
                    selectedButtons.forEach {
                        it.isActivated = true
                        it.elevation = 0f
                        // The word's positions are collected into a CellStateModel, stored with
                        // this event's color and marked active.
                        cellStatePosition.add(getPositionForView(it))
                    }
                    cellsStateListener.saveCellState(CellStateModel(cellStatePosition, currentColor, true))
                    gameListener?.checkWord(
                        selectedWord.toString(),
                        WordOnGridState.APPROPRIATE_WORD
                    )
                    with(cellColors) {
                        doNotRepeatColor()
                        prepareNewColor()
                    }
                    guessedWords.addAll(selectedButtons)
                    selectedButtons.clear()
                    selectedWord.clear()
                    selectedCells.clear()
                }
                WordOnGridState.UNSUITED_WORD -> {
                    disableButtons()
                    gameListener?.checkWord(
                        selectedWord.toString(),
                        WordOnGridState.UNSUITED_WORD
                    )
                    selectedWord.clear()
                    selectedCells.clear()
                }
                WordOnGridState.WRONG_WORD -> {
                    disableButtons()
                    gameListener?.checkWord(
                        selectedWord.toString(),
                        WordOnGridState.WRONG_WORD
                    )
                    selectedWord.clear()
                    selectedCells.clear()
                }
            }
            // Runs after every outcome, so the next drag starts with no lastPosition and no active
            // shadow cells.
            removeLastSelectedPosition()
        }
        // A cancelled gesture resets like a miss but reports nothing to gameListener.
        if (event.action == MotionEvent.ACTION_CANCEL) {
            disableButtons()
            selectedWord.clear()
            selectedCells.clear()
            removeLastSelectedPosition()
        }
        return super.onTouchEvent(event)
    }

    /**
     * Функция инициализации слов
     * */
    fun fillGrid(gridData: InitGridData, languageToLearn: String) {
        // Data is appended, not replaced, so clearView must run before another grid is loaded;
        // otherwise the shadowGrid indexes would not match the letters.
        letters.addAll(gridData.letters)
        words.addAll(gridData.words)
        originalWords.addAll(gridData.originalWords)
        numColumns = gridData.dimension
        // Set before fillShadowGrid, which wraps coordinates by gridDimension.
        gridDimension = gridData.dimension
        this.languageToLearn = languageToLearn

        // ids follow the order of originalWords, and fillShadowGrid pairs them with gridData.words
        // by index, so both lists must be in the same order.
        val ids = gridData.originalWords.map { it.id }

        fillShadowGrid(gridData.maze, gridData.words, ids)
    }

    /**
     * Returns found cells to the deactivated background and drops all word data; numColumns,
     * gridDimension and languageToLearn keep their values until the next fillGrid.
     */
    fun clearView() {
        cellColors.clear()
        disableButtons()
        guessedWords.forEach {
            it.isActivated = false
            it.elevation = 0f
            it.setBackgroundResource(R.drawable.word_craft_button_disactivated)
        }
        guessedWords.clear()
        words.clear()
        originalWords.clear()
        letters.clear()
        shadowGrid.clear()
        selectedWord.clear()
        selectedCells.clear()
    }

    /**
     * Функция проверки выбранных ячеек и подготовка результата для игры
     * */
    private fun isGuessedWord(cells: List<GridCell>): WordOnGridState {
        // Letters are joined in drag order and the distinct word ids are gathered; more than one
        // id means the drag crossed words.
        val uncheckedWord = StringBuilder()
        val ids = mutableSetOf<String>()
        cells.forEach { cell ->
            uncheckedWord.append(cell.letter)
            ids.add(cell.wordId)
        }

        if (ids.size > 1) {
            return WordOnGridState.WRONG_WORD
        }

        // With no cells, wordId is null, no entry matches, word is null and the result is
        // UNSUITED_WORD. Example: cells C, A, T of one word whose original is Cat give cat = cat,
        // so APPROPRIATE_WORD; T, A, C of that word give tac, so UNSUITED_WORD.
        val wordId = ids.firstOrNull()

        // The stored word and the selection are both lowercased in the locale of the learned
        // language.
        val word = originalWords.find { it.id == wordId }?.original?.lowercase(Locale(languageToLearn))
        val wordToCheck = uncheckedWord.toString().lowercase(Locale(languageToLearn))
        return if (word == wordToCheck) {
            WordOnGridState.APPROPRIATE_WORD
        } else {
            WordOnGridState.UNSUITED_WORD
        }
    }

    /**
     * Функция проверки выбранной ячейки
     * */
    private fun validatePosition(position: Int): Int {
        // With no cell under the finger, the previous cell is kept, or NOT_VALID_CELL if there is
        // none.
        if (position < 0) return lastPosition

        // The first cell of a drag is accepted as it is and is not marked active.
        if (lastPosition == NOT_VALID_CELL) {
            lastPosition = position
            return position
        }

        val gridCell = shadowGrid[lastPosition]
        val currentCell = shadowGrid[position]

        // Re-entering an active cell keeps lastPosition, so moving back over the path adds
        // nothing.
        return if (currentCell.isActive) {
            lastPosition
        } else {
            // A step is accepted only if x or y is equal and neither differs by more than 1.
            // Example: from x=2, y=3, the cell x=3, y=3 is taken; x=3, y=4 and x=4, y=3 both
            // return -1 and leave lastPosition unchanged.
            if (currentCell.x == gridCell.x || currentCell.y == gridCell.y) {
                if (abs((currentCell.x - gridCell.x)) > 1 || abs((currentCell.y - gridCell.y)) > 1) {
                    -1
                } else {
                    lastPosition = position
                    currentCell.isActive = true
                    position
                }
            } else {
                -1
            }
        }
    }

    /**
     * Функция удаления предыдущей выбранной ячейки
     * */
    private fun removeLastSelectedPosition() {
        // Clears the active marks that validatePosition set, so the same cells can be picked
        // again.
        shadowGrid.forEach { gridCell -> gridCell.isActive = false }
        lastPosition = NOT_VALID_CELL
    }

    /**
     * Undoes the drag highlight on the selected buttons only; guessed buttons are untouched, and
     * the caller must clear selectedCells and selectedWord.
     */
    private fun disableButtons() {
        selectedButtons.forEach {
            it.setBackgroundResource(R.drawable.word_craft_button_disactivated)
            it.elevation = 0f
        }
        selectedButtons.clear()
        cellColors.prepareNewColor()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The cell model is dropped when the view leaves the window.
        shadowGrid.clear()
    }

    companion object {
        /**
         * Marks that no cell has been picked yet, kept apart from the -1 used for no position and
         * for rejected steps.
         */
        private const val NOT_VALID_CELL = -10
    }

    /**
     * Реплика GridView в виде скрытой модели данных для выбора слов
     * */
    private fun fillShadowGrid(maze: List<Int>, wordsPositionsInGrid: List<List<Int>>, wordIds: List<String>) {
        var column = 0
        var row = 0
        // Builds each GridCell from letters[index], maze[index] and the word whose range holds
        // that maze value.
        letters.forEachIndexed { index, letter ->
            val cellPosition = maze[index]
            // A word claims a cell when the maze value lies between the word's first and last
            // positions, swapped if they descend: [9, 8, 7] becomes 7..9 and takes the value 8.
            // The first matching word wins, and a value that no word covers throws
            // NoSuchElementException.
            val (wordIndex, _) = wordsPositionsInGrid.withIndex().first { (_, wordPositions) ->
                var wordStartPosition = wordPositions.first()
                var wordEndPosition = wordPositions.last()
                if (wordStartPosition > wordEndPosition) {
                    val switch = wordEndPosition
                    wordEndPosition = wordStartPosition
                    wordStartPosition = switch
                }
                cellPosition in wordStartPosition..wordEndPosition
            }
            shadowGrid.add(
                index, GridCell(
                    wordIds[wordIndex], letter, column, row,
                    cellPosition, index
                )
            )
            // Coordinates wrap every gridDimension cells, so with six columns index 5 is column 5
            // of row 0 and index 6 is column 0 of row 1.
            if ((index + 1) % gridDimension == 0) {
                column = 0
            } else {
                column++
            }
            if (column == 0) row++
        }
    }
}
