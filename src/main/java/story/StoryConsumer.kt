package story

/** A hit of the search index as its DTO is decoded (a story of the story index). */
interface StoryConsumer
