package usecases

/**
 * Records the dismissal of a survey prompt; its store is the shown-survey store.
 */
interface SurveyDismissal
