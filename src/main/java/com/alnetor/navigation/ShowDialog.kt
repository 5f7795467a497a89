/*
 * Cicerone command that carries a DialogScreen for a navigator to show.
 */
package com.alnetor.navigation

import com.github.terrakok.cicerone.Command

data class ShowDialog(val screen: DialogScreen) : Command
