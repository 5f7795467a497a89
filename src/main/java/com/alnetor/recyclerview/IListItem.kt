/*
 * Empty marker type shared by the items the adapters here display.
 */
package com.alnetor.recyclerview

interface IListItem
