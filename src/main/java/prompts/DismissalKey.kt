package prompts

/** The prompt mode analytics reports: whether the user may dismiss the prompt. */
fun Boolean.getDismissalKey(): String = if (this) "dismissible" else "non_dismissible"
