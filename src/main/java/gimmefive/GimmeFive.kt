package gimmefive

/**
 * The review-prompt component that Ramen holds.
 */
interface GimmeFive
