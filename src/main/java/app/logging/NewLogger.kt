package app.logging

import logging.Logger2

/**
 * A logger whose lines carry the given tag.
 */
fun newLogger(tag: String): Logger2.Tree = Logger2.tag(tag)
