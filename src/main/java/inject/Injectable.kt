package inject

/** Marks a class that the hand-written components create and hand out. */
interface Injectable
